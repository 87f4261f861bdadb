/*
 * Supplies the ExamApi dependency by asking an ExamApiProvider for it and throws Dagger's
 * precondition error if the provider returns null.
 */
package hik.business.fp.cexamphone.di;

import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ExamApiFactory {
  public static ExamApi provideExamApi(ExamApiProvider instance) {
    ExamApi examApi = instance.getExamApi();
    Preconditions.checkNotNull(examApi, "Cannot return null from a non-@Nullable @Provides method");
    return examApi;
  }
}
