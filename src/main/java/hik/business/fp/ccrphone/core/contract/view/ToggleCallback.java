/*
 * Result callback that adds one boolean hook for reporting a toggle outcome.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.core.contract.ResultCallback;

/**
 * 切换状态回传
 * */
public interface ToggleCallback extends ResultCallback {

    void showToggle(boolean isSuccess);
}
