/*
 * Rewrites an existing tb_chapter row from a chapter bean, finding the row by its uid. createQuery
 * gives an UPDATE with twenty SET placeholders plus one for the WHERE clause, and bind fills them
 * in that order. The columns match those of ChapterInsertionAdapter's insert. A bean whose uid
 * matches no row changes nothing.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;

class ChapterUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheChapterBean> {
    final ChapterDaoImpl chapterDao;

    ChapterUpdateAdapter(ChapterDaoImpl dao, RoomDatabase db) {
        super(db);
        this.chapterDao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT: if the new values break a constraint, the statement fails and its changes are
        // rolled back instead of replacing another row.
        return "UPDATE OR ABORT `tb_chapter` SET `uid` = ?,`_id` = ?,`_courseId` = ?,`chapter_name` = ?,`chapter_no` = ?,`chapter_no_str` = ?,`hasView` = ?,`vod_cover` = ?,`vod_id` = ?,`vod_name` = ?,`vod_url` = ?,`vod_duration` = ?,`vod_size` = ?,`view_process` = ?,`down_progress` = ?,`download_speed` = ?,`download_state` = ?,`directory` = ?,`file_path` = ?,`isChecked` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CacheChapterBean value) {
        // Unlike the insert, there is no nullif here, so a uid of 0 is written as 0.
        stmt.bindLong(1, value.getUid());
        // A null string binds NULL, because bindString does not accept null.
        if (value.getId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getId());
        }
        if (value.getCourseId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getCourseId());
        }
        if (value.getChapterName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getChapterName());
        }
        if (value.getChapterNo() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getChapterNo());
        }
        if (value.getChapterNoStr() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getChapterNoStr());
        }
        stmt.bindLong(7, value.isHasView() ? 1 : 0);
        if (value.getVodCover() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getVodCover());
        }
        if (value.getVodId() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getVodId());
        }
        if (value.getVodName() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getVodName());
        }
        if (value.getVodUrl() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getVodUrl());
        }
        stmt.bindLong(12, value.getVodDuration());
        stmt.bindLong(13, value.getVodSize());
        // View progress and download speed are bound as doubles; every other number is bound as a
        // long.
        stmt.bindDouble(14, value.getViewProcess());
        stmt.bindLong(15, value.getDownloadProgress());
        stmt.bindDouble(16, value.getDownloadSpeed());
        stmt.bindLong(17, value.getDownloadState());
        if (value.getDirectory() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getDirectory());
        }
        if (value.getFilePath() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getFilePath());
        }
        stmt.bindLong(20, value.isChecked() ? 1 : 0);
        // Placeholder 21 is the WHERE uid, taken from the same getter as placeholder 1, so the
        // matched row keeps its key. Example: uid 7 updates only the row whose uid is 7.
        stmt.bindLong(21, value.getUid());
    }
}
