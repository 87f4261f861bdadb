package hik.business.fp.ccrphone.main.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(indices = {@Index(value = "_id", unique = true)}, tableName = "tb_course")
public class CacheCourseBean implements Serializable, Comparable<CacheCourseBean> {

    @PrimaryKey(autoGenerate = true)
    private int uid;
    @ColumnInfo(name = "_id")
    private String id;
    // courseName is stored in the column named course_id, so queries on that column match course
    // names, not ids.
    @ColumnInfo(name = "course_id")
    private String courseName;
    @ColumnInfo(name = "course_coverUrl")
    private String courseCoverUrl;
    @ColumnInfo(name = "course_typeName")
    private String courseTypeName;
    @ColumnInfo(name = "course_length")
    private String courseLength;
    @ColumnInfo(name = "course_url")
    private String courseUrl;
    @ColumnInfo(name = "directory")
    private String directory;
    // Because Room ignores this field, the chapters are not saved with the course row and have to
    // be loaded and attached separately.
    @Ignore
    private List<CacheChapterBean> chapterBeans;

    public List<CacheChapterBean> getChapterBeans() {
        // Creates the list on first access and returns the same instance after that, so callers
        // can add chapters to it directly. After setChapterBeans(null), the next call starts a
        // fresh empty list.
        if (chapterBeans == null) chapterBeans = new ArrayList<>();
        return chapterBeans;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl == null ? "" : courseCoverUrl;
    }

    public String getCourseLength() {
        return courseLength == null ? "" : courseLength;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public String getCourseTypeName() {
        return courseTypeName == null ? "" : courseTypeName;
    }

    public String getCourseUrl() {
        return courseUrl == null ? "" : courseUrl;
    }

    public String getDirectory() {
        // Unlike the other String getters in this class, this returns null when no directory was
        // set.
        return directory;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getUid() {
        return uid;
    }

    public void setChapterBeans(List<CacheChapterBean> chapterBeans) {
        this.chapterBeans = chapterBeans;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    public void setCourseLength(String courseLength) {
        this.courseLength = courseLength;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a list that was never created prints as null, and only
        // prints as [] after getChapterBeans has run. That difference alone can make compareTo
        // return nonzero for two otherwise identical courses.
        return "CacheCourseBean{" +
                "uid=" + uid +
                ", id='" + id + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseCoverUrl='" + courseCoverUrl + '\'' +
                ", courseTypeName='" + courseTypeName + '\'' +
                ", courseLength='" + courseLength + '\'' +
                ", courseUrl='" + courseUrl + '\'' +
                ", directory='" + directory + '\'' +
                ", chapterBeans=" + chapterBeans +
                '}';
    }

    // Two courses compare as 0 only when every field in toString matches, including uid and the
    // in-memory chapter list. Otherwise they are ordered by that text.
    @Override
    public int compareTo(CacheCourseBean cacheCourseBean) {
        return toString().compareTo(cacheCourseBean.toString());
    }
}
