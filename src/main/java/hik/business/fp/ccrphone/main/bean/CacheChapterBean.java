package hik.business.fp.ccrphone.main.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import hik.business.fp.ccrphone.base.common.entity.model.SerializableModel;

@Entity(indices = {@Index(value = "_id", unique = true)}, tableName = "tb_chapter")
public class CacheChapterBean extends SerializableModel implements Comparable<CacheChapterBean> {

    // Room assigns uid on insert when it is 0. The chapter's own id is stored in _id, and its
    // unique index stops two rows from sharing the same _id.
    @PrimaryKey(autoGenerate = true)
    private int uid;
    @ColumnInfo(name = "_id")
    private String id;
    @ColumnInfo(name = "_courseId")
    private String courseId;
    @ColumnInfo(name = "chapter_no")
    private String chapterNo;
    @ColumnInfo(name = "chapter_no_str")
    private String chapterNoStr;
    @ColumnInfo(name = "chapter_name")
    private String chapterName;
    @ColumnInfo(name = "vod_id")
    private String vodId;
    @ColumnInfo(name = "vod_name")
    private String vodName;
    @ColumnInfo(name = "vod_url")
    private String vodUrl;
    @ColumnInfo(name = "view_process")
    private double viewProcess;
    @ColumnInfo(name = "vod_duration")
    private long vodDuration;
    @ColumnInfo(name = "vod_size")
    private long vodSize;
    @ColumnInfo(name = "vod_cover")
    private String vodCover;
    @ColumnInfo(name = "file_path")
    private String filePath;
    @ColumnInfo(name = "directory")
    private String directory;
    @ColumnInfo(name = "down_progress")
    private int downloadProgress;
    @ColumnInfo(name = "download_state")
    private int downloadState = State.UNDOWN.value;
    @ColumnInfo(name = "download_speed")
    private double downloadSpeed;
    // hasView and isChecked carry no ColumnInfo, but since they are not marked Ignore, Room still
    // stores them as columns under their field names.
    private boolean hasView;
    private boolean isChecked;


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

    public String getDirectory() {
        return directory == null ? "" : directory;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public double getDownloadSpeed() {
        return downloadSpeed;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public int getUid() {
        return uid;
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

    public boolean isChecked() {
        return isChecked;
    }

    // Reads the state through State.value, so only a stored 1 counts as downloaded. Any code
    // outside 0..4 maps to PAUSED and gives false.
    public boolean isDownloaded() {
        return State.value(getDownloadState()) == State.SUCCEED;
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

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadSpeed(double downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    // Stores any int as it is. A code outside 0..4 is kept in the column and reads as PAUSED
    // wherever it passes through State.value.
    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    // This overload stores the enum's numeric code; for example, State.FAILED stores 4.
    public void setDownloadState(State downloadState) {
        this.downloadState = downloadState.value;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHasView(boolean hasView) {
        this.hasView = hasView;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

    // Returns 0 only when the ids are equal, with null ids read as "". Any other pair is ordered
    // by id, so the order is consistent in either direction.
    @Override
    public int compareTo(@NonNull CacheChapterBean cacheChapterBean) {
        return getId().compareTo(cacheChapterBean.getId());
    }

    // Download states with fixed int codes. The column holds these codes, not the enum ordinals,
    // and lookup matches by code, so reordering the constants keeps stored rows readable as long
    // as each code stays the same.
    public enum State {
        UNDOWN(0),
        SUCCEED(1),
        DOWNLOADING(2),
        PAUSED(3),
        FAILED(4);

        public int value = 0;

        State(int value) {
            this.value = value;
        }

        /**
         * Searches the constants one by one for a matching code. For example, value(2) returns
         * DOWNLOADING, while value(-1) or value(9) falls back to PAUSED.
         */
        public static State value(int value) {
            for (State state : values()) {
                if (state.value == value) return state;
            }
            return PAUSED;
        }
    }
}
