/*
 * Carries one course's practice figures. As an AbstractExpandableItem typed on
 * ChapterPracticeRateDetailResponse, it acts as a parent row whose sub-items are chapter rows.
 */
package hik.business.fp.cexamphone.data.bean.response;

import hik.common.fp.basekit.baseadapter.entity.AbstractExpandableItem;
import hik.common.fp.basekit.baseadapter.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @describe : 得分率详情
 */
public class CoursePracticeRateDetailResponse  extends AbstractExpandableItem<ChapterPracticeRateDetailResponse> implements MultiItemEntity,Serializable {


    private String accuracy;
    private String courseName;
    private int done;
    private String id;
    private int total;

    public String getAccuracy() {
        return accuracy;
    }

    public String getCourseName() {
        return courseName;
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

    public void setCourseName(String courseName) {
        this.courseName = courseName;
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
        // Item type 0 marks course rows; chapter rows return 1, and the two values must stay
        // distinct.
        return 0;
    }

    @Override
    public int getLevel() {
        // The level is fixed at 0, so every course row sits at the top of the expandable tree
        // regardless of its data.
        return 0;
    }

}
