package hik.fp.cloud.baseline.version;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;
import hik.fp.cloud.baseline.data.model.VersionInfo;

/**
 * Receives VersionInfo already unwrapped from ApiResponse by the presenter's transformer, or 1 when the
 * server has no newer version.
 */
class VersionSubscriber extends LoadingObserver<Object> {

    final VersionPresenter presenter;

    VersionSubscriber(VersionPresenter presenter, Context context, PageStateView mView) {
        super(context, mView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object versionInfo) {
        // The view can be gone by the time the reply arrives. In that case the result is dropped.
        if (presenter.getView() != null) {
            presenter.getView().showVersionInfo(versionInfo instanceof VersionInfo ? (VersionInfo) versionInfo : null);
        }
    }
}
