/*
 * Body for verifyRegisterCode; the phone is fixed at construction because there is no setter.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class VerifyCodeRequest implements Serializable {

    private String phone;

    public VerifyCodeRequest(String phone) {
        this.phone = phone;
    }
}
