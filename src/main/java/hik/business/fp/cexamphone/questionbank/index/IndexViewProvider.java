package hik.business.fp.cexamphone.questionbank.index;

public final class IndexViewProvider implements c.a.b_2<IndexView> {

  /**
   * The view comes from the module. Null is not allowed here.
   */
  public static IndexView provideIndexView(IndexModule module) {
    IndexView view = module.getView();
    c.a.c_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
