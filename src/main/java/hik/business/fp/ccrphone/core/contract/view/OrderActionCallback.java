/*
 * Result callback for order actions, which receives either the affected OrderBean or a text
 * message about the action.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.core.contract.ResultCallback;
import hik.business.fp.ccrphone.main.bean.OrderBean;

public interface OrderActionCallback extends ResultCallback {


    void showOrderAction(OrderBean orderBean);

    void showActionMessage(String actionMessage);
}
