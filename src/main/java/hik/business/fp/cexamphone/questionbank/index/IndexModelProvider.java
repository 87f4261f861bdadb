package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class IndexModelProvider implements c.a.b_2<IndexModel> {

  /**
   * The model is built by the module. The message states that null is not allowed here.
   */
  public static IndexModel provideIndexModel(IndexModule module, ExamApi repository) {
    IndexModel provided = module.createModel(repository);
    c.a.c_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
