/*
 * Init callback passed to QbSdk.initX5Environment in CourseRouterDelegate.stopModule; only the
 * view-init result is logged.
 */
package hik.business.fp.ccrphone.framework;

import com.tencent.smtt.sdk.QbSdk;

import hik.common.fp.util.FpLog;

class X5InitCallback implements QbSdk.PreInitCallback {

    final CourseRouterDelegate delegate;

    X5InitCallback(CourseRouterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean success) {
            // Logged at error level, like TbsCallbackListener's messages, whether or not loading
            // succeeded.
            FpLog.error(CourseRouterDelegate.TAG, "加载内核是否成功:" + success);
    }
}
