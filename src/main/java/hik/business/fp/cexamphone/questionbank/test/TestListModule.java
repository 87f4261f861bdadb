/*
 * Holds the activity as the list view, and supplies that view and an ExamPaperApiImpl over the
 * given ExamApi to the component.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class TestListModule {
    TestListView view;

    public TestListModule(TestListView view) {
        this.view = view;
    }

    public TestListView getView() {
        return view;
    }

    public ExamPaperApi provideExamPaperApi(ExamApi api) {
        return new ExamPaperApiImpl(api);
    }
}
