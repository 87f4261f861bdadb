/*
 * Holds a course's details: name, cover, info, teacher, chapter count, type code, progress,
 * collect flag and price. The price is kept as text and turned into a free-or-paid answer by
 * isFree. The other text getters return an empty string in place of null.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class CourseDetailBean extends SerializableModel {

    private int chapterCount;
    private int courseType;
    private double courseProcess;
    private String courseCoverUrl;
    private String courseName;
    private String courseInfo;
    private String teacherName;
    private String teacherId;
    private boolean isCollect;
    private String price;
    private String id;

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl == null ? "" : courseCoverUrl;
    }

    public String getCourseInfo() {
        return courseInfo == null ? "" : courseInfo;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public double getCourseProcess() {
        return courseProcess;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getId() {

        return id == null ? "" : id;
    }

    public String getPrice() {
        // A missing price reads as "0.00", so a course with no price is reported as free.
        return price == null ? "0.00" : price;
    }

    public String getTeacherId() {

        return teacherId == null ? "" : teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isFree() {
        // Parses the price as a double. If parsing fails, the stack trace is printed and price
        // stays 0, so text such as "abc" counts as free. The values "0", "-1" and "0.00" are free
        // too, while "0.01" is not.
        double price = 0;
        try {
            price = Double.parseDouble(getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price <= 0;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseInfo(String courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseProcess(double courseProcess) {
        this.courseProcess = courseProcess;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setId(String id) {
        this.id = id;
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
}
