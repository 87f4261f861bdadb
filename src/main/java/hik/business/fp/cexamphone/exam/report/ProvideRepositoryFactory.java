/*
 * Asks the module for the report repository and throws NullPointerException if it returns null, so
 * the component never builds a presenter around a null model.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ProvideRepositoryFactory {

  public static ExamReportApi provideRepository(ExamReportModule instance, ExamApi api) {
    ExamReportApi repository = instance.provideRepository(api);
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
