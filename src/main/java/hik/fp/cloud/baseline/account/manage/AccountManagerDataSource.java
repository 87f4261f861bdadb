/*
 * Declares the account management model: one call, logout, which returns a stream of the server's
 * ApiResponse.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import io.reactivex.Observable;

/**
 * data source
 */
public interface AccountManagerDataSource extends BaseModel {
    Observable<ApiResponse> logout();
}
