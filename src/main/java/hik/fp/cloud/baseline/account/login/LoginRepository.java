/*
 * Declares the three network calls of the login flow: a CaptchaCode challenge requested with a
 * ProductRequest, the login itself with a LoginRequest, and a captcha image with a CaptchaRequest.
 * Each returns an RxJava Observable of the server's ApiResponse wrapper, leaving subscription and
 * unwrapping to callers.
 */
package hik.fp.cloud.baseline.account.login;

import hik.common.fp.basekit.mvp_dagger.BaseModel;
import hik.fp.cloud.baseline.data.entity.ApiResponse;
import hik.fp.cloud.baseline.data.entity.request.CaptchaRequest;
import hik.fp.cloud.baseline.data.entity.request.LoginRequest;
import hik.fp.cloud.baseline.data.entity.request.ProductRequest;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.CaptchaImage;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import io.reactivex.Observable;

public interface LoginRepository extends BaseModel {
    Observable<ApiResponse<CaptchaCode>> requestSalt(ProductRequest request);
    Observable<ApiResponse<StudentProfile>> requestLogin(LoginRequest request);
    Observable<ApiResponse<CaptchaImage>> requestCaptcha(CaptchaRequest request);
}
