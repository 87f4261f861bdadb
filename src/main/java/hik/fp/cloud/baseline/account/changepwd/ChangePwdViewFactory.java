/*
 * Returns the view held by the module, throwing instead of passing a null view to the presenter.
 */
package hik.fp.cloud.baseline.account.changepwd;

public final class ChangePwdViewFactory {
  public static ChangePwdView proxyProvideView(ChangePwdModule module) {
    ChangePwdView view = module.getView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
