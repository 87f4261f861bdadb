/*
 * Model contract for the version screen: requestVersion returns an Observable of the server's
 * ApiResponse wrapping VersionInfo.
 */
package hik.fp.cloud.baseline.version;

import io.reactivex.Observable;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.VersionInfo;

public interface VersionService extends BaseModel {
    Observable<ApiResponse<VersionInfo>> requestVersion(String version);
}
