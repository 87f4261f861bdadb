package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.mvp_dagger.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 *章节练习列表Model
 */
public interface ChapterListModel extends BaseModel {


    /**
     * 获取章节练习详情
     * @param courseId 课程Id
     * @return Observable
     */
    Observable<CExamBaseBean<List<ChapterPracticeRateDetailResponse>>> fetchChapterRates(String courseId);

    /**
     * 获取学科列表
     * @return Observable
     */
    Observable<CExamBaseBean<List<CoursePracticeRateDetailResponse>>> fetchCourseRates();

    /**
     * 获取章节名称
     * @param chapterId 章节Id
     * @return Observable
     */
    Observable<CExamBaseBean>  fetchChapterDetail(String chapterId);


}
