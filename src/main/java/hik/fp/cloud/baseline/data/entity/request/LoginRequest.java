/*
 * Request body for CloudApi.login, carrying the login name and password, a captcha answer with its
 * captcha id, a code id, device token, system, login type and login way. Every field starts null
 * and is set one at a time; the class does no validation, so callers must fill whatever the server
 * expects.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class LoginRequest implements Serializable {

    /**
     * No getters exist; the fields are read only when Retrofit's converter serializes the body.
     */
    private String captcha;
    private String captchaId;
    private String codeId;
    private String deviceToken;
    private String loginName;
    private String loginType;
    private String loginWay;
    private String password;
    private String system;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginWay(String loginWay) {
        this.loginWay = loginWay;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
