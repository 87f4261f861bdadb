/*
 * Body pairing a phone number with an SMS captcha code; both verifyForgetCaptcha and
 * verifyChangeCaptcha send it.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class MsgCaptchaRequest implements Serializable {

    private String msgCaptcha;
    private String phone;

    public void setMsgCaptcha(String msgCaptcha) {
        this.msgCaptcha = msgCaptcha;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
