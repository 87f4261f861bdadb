/*
 * View callback for order screens, with separate hooks for the order itself and the course it
 * refers to.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.common.fp.basekit.base.PageStateView;

public interface OrderCallback extends PageStateView {

    void showOrderResult(OrderBean order);

    void showCourseResult(CourseDetailBean course);
}
