/*
 * Base view contract that adds a single untyped result hand-off to the shared page-state view.
 */
package hik.business.fp.ccrphone.core.contract;

import hik.common.fp.basekit.base.PageStateView;

/**
 * 结果回传
 * */
public interface ResultCallback extends PageStateView {

    /**
     * The result is typed as Object, so a receiver must cast it to whatever type its presenter
     * delivers.
     */
    void notifyResult(Object result);

}
