/*
 * Holds the view given at construction and supplies it, together with a new StartExamModelImpl for
 * any API, to the component's factories.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class StartExamModule {

    StartExamView view;

    public StartExamModule(StartExamView view) {
        this.view = view;
    }

    public StartExamView provideView() {
        return view;
    }

    public StartExamModel provideModel(ExamApi api) {
        return new StartExamModelImpl(api);
    }
}
