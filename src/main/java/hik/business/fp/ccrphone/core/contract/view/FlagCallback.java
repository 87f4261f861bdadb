/*
 * Result callback that adds a plain success or failure flag.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.core.contract.ResultCallback;

public interface FlagCallback extends ResultCallback {

    void showFlag(boolean isSuccess);

}
