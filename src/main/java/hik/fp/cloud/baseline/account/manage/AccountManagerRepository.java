/*
 * Builds a LogoutRequest that carries the token stored in AppPrefs and sends it through
 * CloudApi.logout. The resulting stream is returned to AccountManagerPresenter without changes.
 */
package hik.fp.cloud.baseline.account.manage;

import hik.common.fp.util.AppPrefs;
import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.LogoutRequest;
import io.reactivex.Observable;

/**
 * dataSouce
 */
public class AccountManagerRepository implements AccountManagerDataSource {
    private CloudApi remoteDataSource; //请求数据源

    public AccountManagerRepository(CloudApi remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Observable<ApiResponse> logout() {
        LogoutRequest request = new LogoutRequest();
        // The token is read when logout() is called, which is before navigateToLogin blanks the
        // stored value.
        request.setToken(AppPrefs.getInstance().getToken());
        return remoteDataSource.logout(request);
    }
}
