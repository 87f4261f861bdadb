/*
 * View callback that reports an outcome as a success flag paired with a message text.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.common.fp.basekit.base.PageStateView;

public interface MessageCallback extends PageStateView {

    void showResultMessage(boolean isSuccess, String message);

}
