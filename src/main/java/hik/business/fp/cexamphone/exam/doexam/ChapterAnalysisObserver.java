/*
 * Receives the chapter analysis response from the presenter's request and hands it to the
 * presenter's view through showChapterAnalysis; if getView() returns null at that moment, the
 * response is dropped without error.
 */
package hik.business.fp.cexamphone.exam.doexam;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ChapterAnalysisResponse;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ChapterAnalysisObserver extends ErrorHandleObserver<ChapterAnalysisResponse> {
    final ExamPresenter presenter;

    ChapterAnalysisObserver(ExamPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ChapterAnalysisResponse response) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().showChapterAnalysis(response);
        }

    }
}
