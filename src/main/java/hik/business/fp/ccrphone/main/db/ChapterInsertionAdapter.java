/*
 * Writes a chapter bean into tb_chapter as one insert-or-replace row. createQuery gives the
 * statement with twenty placeholders, and bind fills them from the bean in the same order as the
 * column list. Adding or moving a column therefore means changing both. A row that clashes with an
 * existing one on a unique or primary key replaces it instead of failing.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;

class ChapterInsertionAdapter extends EntityInsertionAdapter<CacheChapterBean> {
    final ChapterDaoImpl chapterDao;

    ChapterInsertionAdapter(ChapterDaoImpl dao, RoomDatabase db) {
        super(db);
        this.chapterDao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores NULL for a uid of 0, so a uid of 0 is never written into the uid
        // column as the number 0.
        return "INSERT OR REPLACE INTO `tb_chapter`(`uid`,`_id`,`_courseId`,`chapter_name`,`chapter_no`,`chapter_no_str`,`hasView`,`vod_cover`,`vod_id`,`vod_name`,`vod_url`,`vod_duration`,`vod_size`,`view_process`,`down_progress`,`download_speed`,`download_state`,`directory`,`file_path`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, CacheChapterBean value) {
        // The uid is bound even when it is 0, because the nullif in the query handles that case.
        stmt.bindLong(1, value.getUid());
        // bindString does not take null, so each nullable string column binds NULL explicitly.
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
        // Booleans are stored as 1 or 0.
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
        // View progress and download speed go in as doubles; download progress and the other
        // numbers go in as longs.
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
    }
}
