/*
 * Holds the screen's view and supplies it, along with an ExamApi-backed ExamRepositoryImpl, to the
 * component's factories.
 */
package hik.business.fp.cexamphone.exam.doexam;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class ExamModule {

    DoExamView view;

    public ExamModule(DoExamView view) {
        this.view = view;
    }

    public DoExamView provideView() {
        return this.view;
    }

    public ExamRepository createExamService(ExamApi api) {
        return new ExamRepositoryImpl(api);
    }

}
