/*
 * Read-only bean carrying a captcha's id, code value and salt; it has no setters, so the fields
 * are filled only by code outside these methods.
 */
package hik.fp.cloud.baseline.data.model;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 验证码
 */
public class CaptchaCode extends BaseBean {

    private String codeId;

    private String vcode;

    private String salt;

    public String getCodeId() {
        return codeId;
    }

    public String getVcode() {
        return vcode;
    }

    public String getSalt() {
        return salt;
    }
}
