package hik.business.fp.cexamphone.di;

import c.a.b_2;
import c.a.c_2;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ExamApiFactory implements b_2<ExamApi> {
  /**
   * Static and stateless. The result comes from the shared holder, so every injection gets the
   * same ExamApi.
   */
  public static ExamApi provideExamApi(ExamApiProvider instance) {
    ExamApi examApi = instance.getExamApi();
    c_2.a(examApi, "Cannot return null from a non-@Nullable @Provides method");
    return examApi;
  }
}
