/*
 * Carries one chapter's practice figures: the accuracy text, the chapter number and name, the
 * owning course id, and done and total counts. It reports item type 1 through MultiItemEntity, so
 * a multi-item list can tell it apart from the type-0 course rows of
 * CoursePracticeRateDetailResponse.
 */
package hik.business.fp.cexamphone.data.bean.response;

import hik.common.fp.basekit.baseadapter.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @describe : 得分率详情
 */
public class ChapterPracticeRateDetailResponse implements MultiItemEntity, Serializable {

    /**
     * accuracy is kept as text, and no ratio is worked out from done and total. With done 3 and
     * total 10, accuracy still reads only what setAccuracy was given.
     */
    private String accuracy;
    private String chapterName;
    private String chapterNo;
    private String courseId;
    private int done;
    private String id;
    private int total;

    public String getAccuracy() {
        return accuracy;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getDone() {
        return done;
    }

    public String getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getItemType() {
        // A fixed 1 that pairs with the 0 from CoursePracticeRateDetailResponse, so both row kinds
        // can share one list and still be told apart.
        return 1;
    }
}
