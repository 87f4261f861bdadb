/*
 * Gets the index model from the module's createModel and throws a NullPointerException rather than
 * ever returning null.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class IndexModelProvider {

  public static IndexModel provideIndexModel(IndexModule module, ExamApi api) {
    IndexModel provided = module.createModel(api);
    dagger.internal.Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
