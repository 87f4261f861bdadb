/*
 * View callback for a detail screen that can be fed an order, an activity detail and student
 * identity info independently of one another.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.common.fp.basekit.base.PageStateView;

public interface DetailCallback extends PageStateView {

    void showOrder(OrderBean order);

    void showActDetail(ActDetailBean act);

    void showStudentInfo(StudentInfoBean info);
}
