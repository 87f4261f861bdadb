/*
 * Asks the module for the repository and throws NullPointerException with a Dagger-style message
 * if the module returns null.
 */
package hik.business.fp.cexamphone.exam.doexam;

import dagger.internal.Preconditions;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ExamServiceFactory {
    public static ExamRepository provideExamService(ExamModule module, ExamApi api) {
        ExamRepository repository = module.createExamService(api);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
