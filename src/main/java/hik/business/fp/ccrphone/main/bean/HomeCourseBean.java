/*
 * Holds one course record (ids, names, teacher, type, media URLs, counts, status codes and price)
 * and adds paid and free checks built on the payment status and price. Each String getter turns
 * null into "", except price, which becomes "0.00", so callers never see null. toString prints the
 * raw fields instead. compareTo orders and equates beans by that text, so every field takes part.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class HomeCourseBean extends SerializableModel implements Comparable<HomeCourseBean> {

    private String id;
    private String courseName;
    private String teacherId;
    private String teacherName;
    private int courseType;/*课程类型*/
    private String courseTypeName;
    private long courseLength;
    private String courseCoverUrl;
    private String courseUrl;
    private boolean isCollect;
    private long playCount;/*观看数*/
    private long collectCount;/*收藏数*/
    private int launchStatus;/*发布状态*/
    private int payStatus;/*支付状态*/
    private String price;/*课程价格 免费课程为0.00*/

    public long getCollectCount() {
        return collectCount;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl == null ? "" : courseCoverUrl;
    }

    public long getCourseLength() {
        return courseLength;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseTypeName() {
        return courseTypeName == null ? "" : courseTypeName;
    }

    public String getCourseUrl() {
        return courseUrl == null ? "" : courseUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getLaunchStatus() {
        return launchStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getPrice() {
        // Null maps to "0.00" rather than "", so isFree parses a number instead of falling into
        // its exception path for a missing price.
        return price == null ? "0.00" : price;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    /*true:已经支付,false:未支付*/
    public boolean hasPay() {
        // Only status 2 counts as unpaid. Any other value returns true, including 0 when the
        // status was never set. Example: 1 gives true, 2 gives false.
        return getPayStatus() != 2;
    }

    /*true:已经支付或免费,false:未支付*/
    public boolean hasPayOrFree() {
        // Short-circuits: when hasPay is true, the price is never parsed.
        return hasPay() || isFree();
    }

    public boolean isCollect() {
        return isCollect;
    }

    /*true:免费课程，false:收费课程*/
    public boolean isFree() {
        double p;
        try {
            // Examples: "0.00" gives 0 and "-1" gives -1, so both are free. "12.50" gives 12.5, so
            // it is not free.
            p = Double.parseDouble(getPrice());
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable price such as "abc" prints its stack trace and is treated as 0, so the
            // course counts as free.
            p = 0;
        }
        // A price of "NaN" parses to NaN, and 0 >= NaN is false, so that course counts as not
        // free.
        return 0 >= p;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectCount(long collectCount) {
        this.collectCount = collectCount;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseLength(long courseLength) {
        this.courseLength = courseLength;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaunchStatus(int launchStatus) {
        this.launchStatus = launchStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, starting with id, which fixes the order
        // in which compareTo weighs them.
        return "HomeCourseBean{" +
                "id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", courseType=" + courseType +
                ", courseTypeName='" + courseTypeName + '\'' +
                ", courseLength=" + courseLength +
                ", courseCoverUrl='" + courseCoverUrl + '\'' +
                ", courseUrl='" + courseUrl + '\'' +
                ", isCollect=" + isCollect +
                ", playCount=" + playCount +
                ", collectCount=" + collectCount +
                ", launchStatus=" + launchStatus +
                ", payStatus=" + payStatus +
                ", price='" + price + '\'' +
                '}';
    }

    @Override
    public int compareTo(HomeCourseBean o) {
        // Returns 0 only when every field printed by toString matches. Any other pair is ordered
        // by that text. A null field prints as "null", so it differs from "" even though the
        // getters return "" for both.
        if (this.toString().equals(o.toString())) {
            return 0;
        }
        // The comparison is on text, so numbers order by their digits. Example: two beans equal up
        // to playCount, with counts 10 and 9, put 10 first because '1' sorts before '9'.
        return this.toString().compareTo(o.toString());
    }
}
