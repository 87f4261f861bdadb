/*
 * Success handler for the next-chapter status check. Only a response code equal to the string
 * "3611" makes the view fall back to the exam action row through showNoData. Any other code, or a
 * missing view, leaves the screen unchanged.
 */
package hik.business.fp.cexamphone.exam.report;

import android.text.TextUtils;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;

import io.reactivex.functions.Consumer;

/**
 * 获取下一章节
 */
class NextChapterConsumer implements Consumer<CExamBaseBean> {
    final ExamReportPresenter presenter;

    NextChapterConsumer(ExamReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CExamBaseBean examBaseBean) throws Exception {
        if (TextUtils.equals(examBaseBean.getCode(), "3611")
                && this.presenter.getView() != null) {
            this.presenter.getView().showNoData();
        }
    }
}
