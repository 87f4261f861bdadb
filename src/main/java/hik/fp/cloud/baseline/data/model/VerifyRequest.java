/*
 * Read-only bean that pairs a phone or user name with a verification code; only the user name and
 * the code have getters.
 */
package hik.fp.cloud.baseline.data.model;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 验证码校验请求
 */
public class VerifyRequest extends BaseBean {

    private String phone;

    private String userName;

    private String verifyCode;

    public String getUserName() {
        return userName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
