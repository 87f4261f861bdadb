/*
 * Holds one chapter of a course. It carries lecture details, the video's id, name, URL, cover,
 * size and duration, viewing progress with the last view point, and an exercise count. The String
 * getters turn null into an empty string. Two derived checks read the exercise count and the video
 * URL's scheme.
 */
package hik.business.fp.ccrphone.main.bean;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

public class ChapterBean extends SerializableModel {

    private String id;
    private String courseId;
    private String lectureKey;
    private String lectureName;
    private String lectureUrl;
    private String chapterNo;
    private String chapterNoStr;
    private String chapterName;
    private String vodId;
    private String vodName;
    private String vodUrl;
    /**
     * viewProcess and lastViewPoint are set independently, and no method here derives one from the
     * other.
     */
    private double viewProcess;
    private long lastViewPoint;
    private long vodDuration;
    private long vodSize;
    private String vodCover;
    private int exerciseCount;
    /**
     * hasView is a separate flag. It is not derived from viewProcess or lastViewPoint, so it stays
     * false unless something sets it.
     */
    private boolean hasView;

    public String getChapterName() {

        return chapterName == null ? "" : chapterName;
    }

    public String getChapterNo() {

        return chapterNo == null ? "" : chapterNo;
    }

    public String getChapterNoStr() {

        return chapterNoStr == null ? "" : chapterNoStr;
    }

    public String getCourseId() {
        return courseId == null ? "" : courseId;
    }

    public int getExerciseCount() {

        return exerciseCount;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public long getLastViewPoint() {
        return lastViewPoint;
    }

    public String getLectureKey() {
        return lectureKey == null ? "" : lectureKey;
    }

    public String getLectureName() {
        return lectureName == null ? "" : lectureName;
    }

    public String getLectureUrl() {
        return lectureUrl == null ? "" : lectureUrl;
    }

    public double getViewProcess() {
        return viewProcess;
    }

    public String getVodCover() {
        return vodCover == null ? "" : vodCover;
    }

    public long getVodDuration() {
        return vodDuration;
    }

    public String getVodId() {
        return vodId == null ? "" : vodId;
    }

    public String getVodName() {
        return vodName == null ? "" : vodName;
    }

    public long getVodSize() {
        return vodSize;
    }

    public String getVodUrl() {
        return vodUrl == null ? "" : vodUrl;
    }

    public boolean hasExercise() {

        // True only for a positive count, so 0 and negative counts both mean no exercise.
        return getExerciseCount() > 0;
    }

    public boolean isCached() {
        return getVodUrl().startsWith("file://");
    }

    public boolean isHasView() {
        return hasView;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setChapterNoStr(String chapterNoStr) {
        this.chapterNoStr = chapterNoStr;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public void setHasView(boolean hasView) {
        this.hasView = hasView;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastViewPoint(long lastViewPoint) {
        this.lastViewPoint = lastViewPoint;
    }

    public void setLectureKey(String lectureKey) {
        this.lectureKey = lectureKey;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
    }

    public void setViewProcess(double viewProcess) {
        this.viewProcess = viewProcess;
    }

    public void setVodCover(String vodCover) {
        this.vodCover = vodCover;
    }

    public void setVodDuration(long vodDuration) {
        this.vodDuration = vodDuration;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public void setVodSize(long vodSize) {
        this.vodSize = vodSize;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }
}
