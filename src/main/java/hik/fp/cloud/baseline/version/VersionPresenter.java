package hik.fp.cloud.baseline.version;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class VersionPresenter extends BasePresenter<VersionService, VersionView> {

    public VersionPresenter(VersionService versionService, VersionView view) {
        super(versionService, view);
    }

    public void fetchVersion(String version) {
        // unwrapDataWithDefault turns the ApiResponse into VersionInfo, or 1 when there is none. The subscription is not kept, so it
        // cannot be disposed from here.
        model.requestVersion(version)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new VersionSubscriber(this, context, getView()));
    }
}
