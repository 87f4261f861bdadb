/*
 * Request body for activateAccount, carrying the user id, a password with its salt, a code id,
 * device token and system. Callers fill it through setters only, and Retrofit's body converter
 * reads the private fields.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class ActivateRequest implements Serializable{

    private String codeId;
    private String deviceToken;
    private String password;
    private String salt;
    private String system;
    /**
     * A Long rather than a long lets userId stay null when it is never set.
     */
    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
