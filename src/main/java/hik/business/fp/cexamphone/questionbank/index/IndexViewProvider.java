/*
 * Returns the module's stored view, throwing a NullPointerException rather than ever returning
 * null.
 */
package hik.business.fp.cexamphone.questionbank.index;

public final class IndexViewProvider {

  public static IndexView provideIndexView(IndexModule module) {
    IndexView view = module.getView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
