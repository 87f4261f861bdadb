/*
 * Body for resetPassword and changePassword, holding a captcha, code id, password, salt and phone
 * set by callers. loginType has no setter, so every instance sends its fixed initial value.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class PasswordChangeRequest implements Serializable {

    /**
     * 验证码
     */
    private String captcha;
    /**
     * 登录类型
     */
    private String loginType = "p5";
    private String codeId;
    /**
     * 密码
     */
    private String password;
    /**
     * 用户手机号phone
     */
    private String phone;
    /**
     * The salt travels with the password, as it does in RegisterRequest and ActivateRequest.
     */
    private String salt;

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
