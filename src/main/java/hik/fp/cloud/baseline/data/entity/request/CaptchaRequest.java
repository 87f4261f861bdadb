/*
 * Request body for getGraphCaptcha, giving the account name plus the wanted image type, width and
 * height.
 */
package hik.fp.cloud.baseline.data.entity.request;

import java.io.Serializable;

public class CaptchaRequest implements Serializable {

    /**
     * Integer sizes stay null when unset rather than defaulting to zero.
     */
    private Integer height;
    private String imageType;
    private String userName;
    private Integer width;

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
