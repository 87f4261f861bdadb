package hik.business.fp.cexamphone.exam.examcard;

import hik.common.fp.basekit.base.PageStateView;

/**
 * @Description : 答题卡View层接口
 */
public interface ExamCardView extends PageStateView {
    /**
     * 跳转到对应页面
     */
    void navigateToReport();
}
