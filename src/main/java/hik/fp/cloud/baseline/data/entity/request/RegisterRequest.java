/*
 * Body for CloudApi.register: a name, a phone, a password with its salt, and the verification code
 * obtained through verifyRegisterCode for the same phone. All fields are private and can only be
 * set.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    private String name;
    private String password;
    private String phone;
    private String salt;
    private String verifyCode;

    public void setName(String name) {
        this.name = name;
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

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
