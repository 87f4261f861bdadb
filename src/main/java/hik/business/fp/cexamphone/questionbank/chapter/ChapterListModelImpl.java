/*
 * Forwards each chapter-list request to ExamApi unchanged: course rates take no argument, chapter
 * rates take an id, and the practice status takes an id. No result is cached, so every call issues
 * a new request.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;

import io.reactivex.Observable;

import java.util.List;

public class ChapterListModelImpl implements ChapterListModel {
    private ExamApi apiService;

    public ChapterListModelImpl(ExamApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<CExamBaseBean> fetchChapterDetail(String id) {
        return apiService.getPracticeStatus(id);
    }

    @Override
    public Observable<CExamBaseBean<List<CoursePracticeRateDetailResponse>>> fetchCourseRates() {
        // Returns every course's rates in one list; chapter rows are fetched separately, one
        // course at a time.
        return apiService.getCoursePracticeRateDetail();
    }

    @Override
    public Observable<CExamBaseBean<List<ChapterPracticeRateDetailResponse>>> fetchChapterRates(String id) {
        return apiService.getChapterPracticeRateDetail(id);
    }
}
