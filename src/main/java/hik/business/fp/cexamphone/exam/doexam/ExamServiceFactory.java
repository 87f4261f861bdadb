package hik.business.fp.cexamphone.exam.doexam;

import c.a.b_2;
import c.a.c_2;

import hik.business.fp.cexamphone.base.api.ExamApi;

public final class ExamServiceFactory implements b_2<ExamRepository> {
    /**
     * Delegates to ExamModule.createExamService with the given ExamApi.
     */
    public static ExamRepository provideExamService(ExamModule module, ExamApi api) {
        ExamRepository repository = module.createExamService(api);
        c_2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
        return (ExamRepository) repository;
    }
}
