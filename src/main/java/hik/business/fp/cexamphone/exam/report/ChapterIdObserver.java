/*
 * Receives the unwrapped next-chapter lookup result and hands it to the report view as a string.
 * Nothing is called once the presenter's view is null.
 */
package hik.business.fp.cexamphone.exam.report;

import android.content.Context;

import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

/**
 * 获取chapterid
 */
class ChapterIdObserver extends ErrorHandleObserver<Object> {
    /**
     * Delivers the next chapter id from loadNextChapterId.
     */
    final ExamReportPresenter presenter;

    ChapterIdObserver(ExamReportPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object nextChapterId) {
        if (this.presenter.getView() != null) {
            // Any other type becomes null, which showNextChapter treats as having no next chapter.
            if (nextChapterId instanceof String) {
                this.presenter.getView().showNextChapter((String) nextChapterId);
            } else {
                this.presenter.getView().showNextChapter(null);
            }
        }
    }
}
