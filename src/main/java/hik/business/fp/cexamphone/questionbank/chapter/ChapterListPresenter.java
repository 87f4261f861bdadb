/*
 * Turns page requests into model calls: each load method unwraps the response envelope with
 * RxTransformers and subscribes a subscriber that carries the request's own arguments back to the
 * view.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

import java.util.List;

/**
 章节列表页面Presenter
 */
public class ChapterListPresenter extends BasePresenter<ChapterListModel, ChapterListView> {

    public ChapterListPresenter(ChapterListModel model, ChapterListView view) {
        super(model, view);
    }

    /**
     * 加载章节练习
     * @param position 点击列表展开
     * @param courseId 课程Id
     */
    public void loadChapterRates(int position, String courseId) {
        // The clicked row's position travels with the subscriber so the result can be matched to
        // that row.
        model.fetchChapterRates(courseId).compose(RxTransformers.<List<ChapterPracticeRateDetailResponse>>unwrapData())
                .subscribe(new ChapterListSubscriber(this, context, getView(), position));
    }

    /**
     * 加载学科列表
     */
    public void loadCourseRates() {
        model.fetchCourseRates().compose(RxTransformers.<List<CoursePracticeRateDetailResponse>>unwrapData())
                .subscribe(new CourseListSubscriber(this, context, getView()));
    }

    public void loadChapterDetail(String courseId, String chapterId, String chapterName) {
        // The payload is untyped here; ChapterNameSubscriber forwards it only when it arrives as a
        // String, together with the ids and name given to this call.
        model.fetchChapterDetail(chapterId).compose(RxTransformers.<Object>unwrapDataWithDefault())
                .subscribe(new ChapterNameSubscriber(this, context, getView(), courseId, chapterId, chapterName));
    }
}
