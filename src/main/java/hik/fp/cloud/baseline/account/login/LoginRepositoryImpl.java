/*
 * Implements LoginRepository as a direct pass-through to CloudApi. Each method returns the API's
 * Observable unchanged, adding no caching, mapping or threading, so scheduling and error handling
 * belong to whoever subscribes.
 */
package hik.fp.cloud.baseline.account.login;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.CaptchaRequest;
import hik.fp.cloud.baseline.data.entity.request.LoginRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.CaptchaImage;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import io.reactivex.Observable;

public class LoginRepositoryImpl implements LoginRepository {

    /**
     * Given once at construction, by LoginModule.provideRepository; all three requests go through
     * this one instance.
     */
    private CloudApi apiService;

    public LoginRepositoryImpl(CloudApi api) {
        this.apiService = api;
    }

    @Override
    public Observable<ApiResponse<StudentProfile>> requestLogin(LoginRequest request) {
        return apiService.login(request);
    }

    @Override
    public Observable<ApiResponse<CaptchaImage>> requestCaptcha(CaptchaRequest request) {
        return apiService.getGraphCaptcha(request);
    }

    @Override
    public Observable<ApiResponse<CaptchaCode>> requestSalt(ProductRequest request) {
        return apiService.getChallengeCode(request);
    }
}
