/*
 * Delivers the chapter fetched by ChapterPresenter.loadChapter to showChapter. When the request
 * fails, it builds a replacement from the local download cache for the same chapterId. The
 * replacement points its video url at the local file only when the download is complete and the
 * file checks valid.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.utils.FileUtils;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

import java.io.File;

class ChapterCacheSubscriber extends LoadingObserver<ChapterBean> {
    final ChapterPresenter presenter;
    final String chapterId;

    ChapterCacheSubscriber(ChapterPresenter presenter, Context context, PageStateView pageStateView, String chapterId) {
        super(context, pageStateView);
        this.presenter = presenter;
        this.chapterId = chapterId;
    }

    @Override
    public void onNext(ChapterBean response) {
        if (presenter.getView() != null) {
            presenter.getView().showChapter(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.getView() != null) {
            // Fall back to the cached chapter; a fully downloaded file is played locally
            ChapterBean chapterBean = null;
            CacheChapterBean cacheBean = CourseCacheManager.getInstance().getChapterById(chapterId);
            if (null != cacheBean) {
                // The JSON round-trip copies each field whose name matches one in ChapterBean;
                // fields without a match are left unset.
                String toJsonStr = com.blankj.utilcode.util.GsonUtils.toJson(cacheBean);
                chapterBean = com.blankj.utilcode.util.GsonUtils.fromJson(toJsonStr, ChapterBean.class);

                CacheChapterBean.State state = CacheChapterBean.State.value(cacheBean.getDownloadState());
                if (state == CacheChapterBean.State.SUCCEED) {
                    String filePath = cacheBean.getFilePath();
                    if (FileUtils.isValidFile(new File(filePath))) {
                        chapterBean.setVodUrl("file://" + filePath);
                    }
                }
            }

            // With no cache entry this passes null, so showChapter must accept null.
            presenter.getView().showChapter(chapterBean);
        }
    }
}
