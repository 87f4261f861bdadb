/*
 * Callbacks that deliver loaded chapter and course data to the page; each result comes with the
 * arguments of its request.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import hik.business.fp.cexamphone.data.bean.response.ChapterPracticeRateDetailResponse;
import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.base.PageStateView;

import java.util.List;

/**
 *  章节练习列表视图
 */

public interface ChapterListView extends PageStateView {

    void showChapterRates(int position, List<ChapterPracticeRateDetailResponse> list);
    void showCourseRates(List<CoursePracticeRateDetailResponse> list);
    /**
     * ChapterNameSubscriber calls this with the server's status string.
     */
    void showChapterDetail(String practiceStatus, String courseId, String chapterId, String chapterName);
}
