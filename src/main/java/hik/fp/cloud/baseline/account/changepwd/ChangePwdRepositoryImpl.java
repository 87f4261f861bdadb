/*
 * Thin repository that passes each request straight to the CloudApi and returns its Observable
 * unchanged, adding no caching or threading.
 */
package hik.fp.cloud.baseline.account.changepwd;

import io.reactivex.Observable;

import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.VerifyRequest;
import hik.fp.cloud.baseline.data.entity.request.ActivateRequest;
import hik.fp.cloud.baseline.data.entity.request.PasswordChangeRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;

public class ChangePwdRepositoryImpl implements ChangePwdModel {

    private CloudApi api;

    public ChangePwdRepositoryImpl(CloudApi api){
        this.api = api;
    }

    @Override
    public Observable<ApiResponse<CaptchaCode>> requestChallenge(ProductRequest request) {
        return api.getChallengeCode(request);
    }

    @Override
    public Observable<ApiResponse<VerifyRequest>> resetPassword(PasswordChangeRequest request) {
        return api.changePassword(request);
    }

    /**
     * 激活用户接口
     */
    @Override
    public Observable<ApiResponse> activateAccount(ActivateRequest request) {
        // Returns the untyped ApiResponse from the API, matching the model's raw signature.
        return api.activateAccount(request);
    }

    @Override
    public Observable<ApiResponse<VerifyRequest>> modifyPassword(PasswordChangeRequest request) {
        return api.resetPassword(request);
    }
}
