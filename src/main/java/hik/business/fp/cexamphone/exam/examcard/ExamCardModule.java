/*
 * Holds the answer card view and supplies that view, plus a repository over the given exam API, to
 * the component's factory classes.
 */
package hik.business.fp.cexamphone.exam.examcard;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class ExamCardModule {

    ExamCardView view;

    public ExamCardModule(ExamCardView view) {
        this.view = view;
    }

    ExamCardView provideView() {
        return view;
    }

    ExamCardRepository provideRepository(ExamApi api) {
        return new ExamCardRepositoryImpl(api);
    }
}
