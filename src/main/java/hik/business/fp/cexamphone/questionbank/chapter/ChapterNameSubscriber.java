package hik.business.fp.cexamphone.questionbank.chapter;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

/**
 * 获取章节名称，跳转信息
 */

class ChapterNameSubscriber extends LoadingObserver<Object> {
    final ChapterListPresenter presenter;
    final String name;
    final String key;
    final String label;

    /**
     * Keeps the course name, chapter id and chapter name from the request so they can be handed to
     * the view with the server's result.
     */
    ChapterNameSubscriber(ChapterListPresenter presenter, Context context, PageStateView stateView, String name, String key, String label) {
        super(context, stateView);
        this.presenter = presenter;
        this.name = name;
        this.key = key;
        this.label = label;
    }

    @Override
    public void onNext(Object chapterName) {
        // Only a String payload reaches the view; any other result, or a detached view, is dropped
        // without notice.
        if (presenter.getView() != null && chapterName instanceof String) {
            presenter.getView().showChapterDetail((String) chapterName, name, key, label);
        }
    }
}
