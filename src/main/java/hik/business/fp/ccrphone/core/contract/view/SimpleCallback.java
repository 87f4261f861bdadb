/*
 * Marker type that adds nothing to ResultCallback, so implementers handle only notifyResult and
 * the page states.
 */
package hik.business.fp.ccrphone.core.contract.view;

import hik.business.fp.ccrphone.core.contract.ResultCallback;

public interface SimpleCallback extends ResultCallback {

}
