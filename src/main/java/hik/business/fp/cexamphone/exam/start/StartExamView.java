/*
 * Callback the start-exam presenter uses to deliver the loaded paper detail, alongside the
 * inherited page-state callbacks.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;
import hik.common.fp.basekit.base.PageStateView;

public interface StartExamView extends PageStateView {
    void showExamDetail(ExamPaperDetailResponse examPaperDetailResponse);
}
