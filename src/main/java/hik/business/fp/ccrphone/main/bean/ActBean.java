/*
 * Carries one activity entry: its id, banner URL, linked course id and payment status. The String
 * getters turn null into an empty string.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class ActBean extends SerializableModel {

    private String id;
    private String bannerUrl;
    private int payStatus;
    private String courseId;

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Returns true for every payStatus except 2. A bean whose status was never set keeps 0 and so
     * reads as paid.
     */
    public boolean hasPay() {
        return getPayStatus() != 2;
    }


    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
