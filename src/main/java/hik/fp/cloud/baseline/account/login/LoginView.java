/*
 * Lists the callbacks the observers use to report captcha images, challenge codes and login
 * outcomes to the screen. Extending PageStateView lets the same object serve as a loading-state
 * view.
 */
package hik.fp.cloud.baseline.account.login;

import hik.common.fp.basekit.base.PageStateView;
import hik.fp.cloud.baseline.data.model.CaptchaCode;
import hik.fp.cloud.baseline.data.model.CaptchaImage;
import hik.fp.cloud.baseline.data.model.StudentProfile;

public interface LoginView extends PageStateView {
    void onCaptchaReceived(CaptchaImage captcha);
    void onSaltReceived(CaptchaCode code);
    void onLoginSuccess(StudentProfile user);
    void onLoginFailed(String errCode, StudentProfile data);
}
