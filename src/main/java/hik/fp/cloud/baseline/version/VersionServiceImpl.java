/*
 * Carries out the version request through CloudApi.checkUpdate. It passes the caller's version and
 * a fixed 3 as the second argument, and returns CloudApi's Observable as it is.
 */
package hik.fp.cloud.baseline.version;

import io.reactivex.Observable;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.VersionInfo;

public class VersionServiceImpl implements VersionService {

    private CloudApi apiService;

    public VersionServiceImpl(CloudApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<ApiResponse<VersionInfo>> requestVersion(String version) {
        return apiService.checkUpdate(version, 3);
    }
}
