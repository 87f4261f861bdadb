/*
 * On a successful video record upload from ChapterPresenter.recordVideo, calls
 * CourseDetailActivity.postRefresh and ignores the response body.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class VideoRecordSubscriber extends ErrorHandleObserver<Object> {
    final ChapterPresenter presenter;

    VideoRecordSubscriber(ChapterPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        // No view check is needed here, since this calls a static method rather than the
        // presenter's view.
        CourseDetailActivity.postRefresh();
    }
}
