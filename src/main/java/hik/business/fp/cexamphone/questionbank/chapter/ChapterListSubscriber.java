/*
 * Delivers one course's loaded chapter list to the view, together with the row position captured
 * when the request was made, so the view knows which course to expand.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

import java.util.List;

class ChapterListSubscriber extends LoadingObserver<List<ChapterPracticeRateDetailResponse>> {

    final ChapterListPresenter presenter;

    /**
     * Index of the course row that was tapped; it is fixed at construction and not checked against
     * the current list.
     */
    final int position;

    ChapterListSubscriber(ChapterListPresenter presenter, Context context, PageStateView stateView, int position) {
        super(context, stateView);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onNext(List<ChapterPracticeRateDetailResponse> chapterList) {

        // Skipped when the presenter has no view; otherwise the list goes on unchanged, including
        // a null or empty list, which showChapterRates ignores.
        if (presenter.getView() != null) {
            presenter.getView().showChapterRates(position, chapterList);
        }
    }
}
