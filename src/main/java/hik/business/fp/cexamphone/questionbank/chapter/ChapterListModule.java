/*
 * Holds the view given at construction and supplies it, together with a new ChapterListModelImpl
 * for any API, to the component's factories.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class ChapterListModule {

    ChapterListView view;

    public ChapterListModule(ChapterListView view) {
        this.view = view;
    }

    public ChapterListView provideView() {
        return view;
    }

    public ChapterListModel provideModel(ExamApi apiService) {
        return new ChapterListModelImpl(apiService);
    }
}
