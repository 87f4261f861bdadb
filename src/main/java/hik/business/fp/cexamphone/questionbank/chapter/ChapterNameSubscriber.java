package hik.business.fp.cexamphone.questionbank.chapter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

/**
 * 获取章节名称，跳转信息
 */

class ChapterNameSubscriber extends LoadingObserver<Object> {
    final ChapterListPresenter presenter;
    final String courseId;
    final String chapterId;
    final String chapterName;

    /**
     * Keeps the course id, chapter id and chapter name from the request so they can be handed to
     * the view with the server's result.
     */
    ChapterNameSubscriber(ChapterListPresenter presenter, Context context, PageStateView stateView, String courseId, String chapterId, String chapterName) {
        super(context, stateView);
        this.presenter = presenter;
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
    }

    @Override
    public void onNext(Object practiceStatus) {
        // Only a String payload reaches the view; any other result, or a detached view, is dropped
        // without notice.
        if (presenter.getView() != null && practiceStatus instanceof String) {
            presenter.getView().showChapterDetail((String) practiceStatus, courseId, chapterId, chapterName);
        }
    }
}
