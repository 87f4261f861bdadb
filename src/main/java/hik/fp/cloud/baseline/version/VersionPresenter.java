package hik.fp.cloud.baseline.version;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class VersionPresenter extends BasePresenter<VersionService, VersionView> {

    public VersionPresenter(VersionService versionService, VersionView view) {
        super(versionService, view);
    }

    public void fetchVersion(String version) {
        // unwrapData turns the ApiResponse into VersionInfo. The subscription is not kept, so it
        // cannot be disposed from here.
        mModel.requestVersion(version)
                .compose(RxTransformers.unwrapData())
                .subscribe(new VersionSubscriber(this, mContext, getView()));
    }
}
