/*
 * Requests one page of a course's chapters through CourseApi.fetchChapters and lets
 * ChapterListSubscriber push the unwrapped PageBean to the SimpleCallback view.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.core.contract.view.SimpleCallback;
import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ChapterListPresenter extends BasePresenter<CourseApi, SimpleCallback> {
    public ChapterListPresenter(CourseApi courseApi, SimpleCallback simpleCallback) {
        super(courseApi, simpleCallback);
    }

    /**
     * pageNo goes to fetchChapters unchanged. The view is also passed as the PageStateView that
     * the loading observer is built with.
     */
    public void loadChapterPage(String courseId, int pageNo) {
        model.fetchChapters(courseId, pageNo)
                .compose(RxTransformers.<PageBean<ChapterBean>>unwrapData())
                .subscribe(new ChapterListSubscriber(this,context, getView()));
    }
}
