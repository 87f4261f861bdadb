/*
 * Page-state view that the presenter's subscriber calls with each fetched page of exam papers.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.common.fp.basekit.base.PageStateView;

public interface TestListView extends PageStateView {

    void showExamPapers(ExamPagerResponse response);
}
