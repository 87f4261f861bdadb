/*
 * Holds the version screen's view and builds a VersionServiceImpl over a given CloudApi.
 * VersionViewFactory and VersionServiceFactory call these two methods.
 */
package hik.fp.cloud.baseline.version;

import hik.fp.cloud.baseline.data.api.CloudApi;

public class VersionModule {

    private VersionView view;

    public VersionModule(VersionView view) {
        this.view = view;
    }

    public VersionView getView() {
        return view;
    }

    public VersionService provideService(CloudApi apiService) {
        return new VersionServiceImpl(apiService);
    }
}
