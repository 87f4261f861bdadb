/*
 * Read-only bean that pairs a Base64-encoded captcha image with the id of the code to verify
 * against it.
 */
package hik.fp.cloud.baseline.data.model;

import hik.fp.cloud.baseline.common.BaseBean;

/**
 * @Description: 图片验证码
 */
public class CaptchaImage extends BaseBean {

    private String base64Image;

    private String verifyCodeId;

    public String getBase64Image() {
        return base64Image;
    }

    public String getVerifyCodeId() {
        return verifyCodeId;
    }
}
