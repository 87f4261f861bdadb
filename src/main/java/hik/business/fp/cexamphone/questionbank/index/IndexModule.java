/*
 * Holds the page's view and creates a new IndexModelImpl over the given ExamApi on every
 * createModel call.
 */
package hik.business.fp.cexamphone.questionbank.index;

import hik.business.fp.cexamphone.base.api.ExamApi;

/**
 * 首页Module
 */
public class IndexModule {
    IndexView view;

    public IndexModule(IndexView view) {
        this.view = view;
    }

    public IndexView getView() {
        return view;
    }

    public IndexModel createModel(ExamApi api) {
        return  new IndexModelImpl(api);
    }
}
