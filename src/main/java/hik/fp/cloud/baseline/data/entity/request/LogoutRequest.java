/*
 * Body for CloudApi.logout, holding a single token string.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class LogoutRequest implements Serializable {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
