/*
 * Logs the X5 engine's download completion code, its download progress and its install completion
 * code under CourseRouterDelegate's tag; it is registered in CourseRouterDelegate.stopModule.
 */
package hik.business.fp.ccrphone.framework;

import com.tencent.smtt.sdk.TbsListener;

import hik.common.fp.util.FpLog;

class TbsCallbackListener implements TbsListener {

    /**
     * Reference to the delegate that registered this listener.
     */
    final CourseRouterDelegate delegate;

    TbsCallbackListener(CourseRouterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onDownloadFinish(int code) {
        FpLog.error(CourseRouterDelegate.TAG, "tbs内核下载完成回调:" + code);
    }

    @Override
    public void onDownloadProgress(int progress) {
        FpLog.error(CourseRouterDelegate.TAG, "tbs内核下载进度监听:" + progress);
    }

    @Override
    public void onInstallFinish(int code) {
        FpLog.error(CourseRouterDelegate.TAG, "tbs内核安装完成回调:" + code);
    }
}
