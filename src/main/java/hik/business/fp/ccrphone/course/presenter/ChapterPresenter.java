/*
 * Loads one chapter and uploads video records through CourseApi. Chapter loads go to
 * ChapterCacheSubscriber, which falls back to the download cache on error. Upload results go to
 * VideoRecordSubscriber, which asks CourseDetailActivity to refresh.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.request.VideoRecordReq;
import hik.business.fp.ccrphone.core.contract.view.ChapterCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ChapterPresenter extends BasePresenter<CourseApi, ChapterCallback> {
    public ChapterPresenter(CourseApi courseApi, ChapterCallback chapterCallback) {
        super(courseApi, chapterCallback);
    }

    /**
     * chapterId is also handed to the subscriber, so the cache lookup on failure uses the same id
     * as the request.
     */
    public void loadChapter(String chapterId) {
        model.fetchChapter(chapterId)
                .compose(RxTransformers.<ChapterBean>unwrapData())
                .subscribe(new ChapterCacheSubscriber(this, context, getView(), chapterId));
    }

    /**
     * The Object response is unwrapped with unwrapDataWithDefault and never reaches the view.
     */
    public void recordVideo(VideoRecordReq req) {
        model.uploadVideoRecord(req)
                .compose(RxTransformers.<Object>unwrapDataWithDefault())
                .subscribe(new VideoRecordSubscriber(this, context));
    }
}
