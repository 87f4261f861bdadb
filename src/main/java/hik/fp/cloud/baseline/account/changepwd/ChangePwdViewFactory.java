package hik.fp.cloud.baseline.account.changepwd;

public final class ChangePwdViewFactory implements c.a.b_2<ChangePwdView> {
  /**
   * Returns the view the module was built with; here that is the activity.
   */
  public static ChangePwdView proxyProvideView(ChangePwdModule module) {
    ChangePwdView view = module.getView();
    c.a.c_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
