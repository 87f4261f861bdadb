/*
 * Describes one activity in full: name, info, begin and end times, banner, course, price and
 * payment status. Access is worked out from two inputs, payStatus and the price text, which
 * hasPayOrFree combines. The String getters turn null into an empty string, except the price,
 * which gets its own default.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class ActDetailBean extends SerializableModel {

    private String activityInfo;
    private String activityName;
    private String bannerUrl;
    private String beginTime;
    private String courseId;
    private String endTime;
    private String price;
    private String id;
    private int payStatus;

    public String getActivityInfo() {
        return activityInfo == null ? "" : activityInfo;
    }

    public String getActivityName() {

        return activityName == null ? "" : activityName;
    }

    public String getBannerUrl() {

        return bannerUrl == null ? "" : bannerUrl;
    }

    public String getBeginTime() {

        return beginTime == null ? "" : beginTime;
    }

    public String getCourseId() {

        return courseId == null ? "" : courseId;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPrice() {
        // A missing price reads as "0.00", which isFree parses to 0 and so treats as free.
        return price == null ? "0.00" : price;
    }

    public boolean hasPay() {
        return getPayStatus() != 2;
    }

    /**
     * True when either check passes. For example, payStatus 2 with price "19.90" gives false,
     * while payStatus 2 with a null price gives true through isFree.
     */
    public boolean hasPayOrFree() {

        return hasPay() || isFree();
    }

    /**
     * Parses the price as a double. If parsing throws, the stack trace is printed and price stays
     * 0, so text such as "abc" counts as free. Negative values also count as free.
     */
    public boolean isFree() {
        double price = 0;
        try {
            price = Double.parseDouble(getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price <= 0;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }


    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
