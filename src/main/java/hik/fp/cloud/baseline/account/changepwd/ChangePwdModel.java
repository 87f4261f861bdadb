/*
 * Data operations the change-password presenter needs; each returns an RxJava Observable of the
 * server's ApiResponse envelope.
 */
package hik.fp.cloud.baseline.account.changepwd;

import io.reactivex.Observable;

import hik.common.fp.basekit.mvp_dagger.IModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.VerifyRequest;
import hik.fp.cloud.baseline.data.entity.request.ActivateRequest;
import hik.fp.cloud.baseline.data.entity.request.PasswordChangeRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;

public interface ChangePwdModel extends IModel {

    /**
     * Supplies the salt, key and code id that the activity later uses to encrypt the new password.
     */
    Observable<ApiResponse<CaptchaCode>> requestChallenge(ProductRequest request);

    Observable<ApiResponse<VerifyRequest>> resetPassword(PasswordChangeRequest request);

    Observable<ApiResponse<VerifyRequest>> modifyPassword(PasswordChangeRequest request);

    /**
     * Uses a raw ApiResponse; after the presenter's transformer unwraps it, ActivateObserver
     * checks whether the payload is a String.
     */
    Observable<ApiResponse> activateAccount(ActivateRequest request);
}
