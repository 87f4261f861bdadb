/*
 * Implements ChapterDao over a Room database for the tb_chapter table, turning each result row
 * into a CacheChapterBean. Writes run on the held RoomDatabase inside a transaction: insert hands
 * the beans to a ChapterInsertionAdapter built in the constructor, and deleteByIds compiles a
 * DELETE with one placeholder per id. Reads acquire a pooled RoomSQLiteQuery, bind any arguments,
 * run it and copy the columns into new beans. Each read closes its cursor and then releases the
 * query in a finally block. findByCourseIds, getAll and findById each repeat the same
 * twenty-column mapping, so a column change must be made in all three.
 */
package hik.business.fp.ccrphone.main.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;

import java.util.ArrayList;
import java.util.List;

public final class ChapterDaoImpl implements ChapterDao {
    /**
     * Database handle shared by every method here; all queries, compiled statements and
     * transactions run on it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheChapterBean;
    /**
     * Writes CacheChapterBean rows for insert; it is built with this DAO and the same database.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCacheChapterBean;

    public ChapterDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheChapterBean = new ChapterInsertionAdapter(this, roomDatabase);
        this.__deletionAdapterOfCacheChapterBean = new ChapterUpdateAdapter(this, roomDatabase);
    }

    /**
     * Runs the adapter's insert for all the given beans in one transaction, so either every bean
     * is written or, if the adapter throws, none are.
     */
    @Override
    public void insert(CacheChapterBean... cacheChapterBeanArr) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCacheChapterBean.insert(cacheChapterBeanArr);
            // Only this mark lets endTransaction commit; if an exception skips it, the finally
            // block rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns every chapter whose _courseId equals one of the given ids, in whatever order SQLite
     * yields them. Each id becomes its own bound parameter rather than being pasted into the SQL
     * text.
     */
    @Override
    public List<CacheChapterBean> findByCourseIds(String[] strArr) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("SELECT * FROM tb_chapter WHERE _courseId IN (");
        int length = strArr.length;
        // Adds one comma-separated ? per id, so three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(sb, length);
        sb.append(")");
        // The bind-slot count passed to acquire equals the placeholder count, so every index bound
        // below exists.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sb.toString(), length + 0);
        // SQLite parameter indexes start at 1, so the first id binds to index 1.
        int i = 1;
        for (String str : strArr) {
            // A null id binds SQL NULL, which never compares equal under IN and so matches no row.
            // For example {"c1", null} binds 1 = c1 and 2 = NULL and returns only the chapters of
            // c1.
            if (str == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindString(i, str);
            }
            i++;
        }
        // The cursor opened here must be closed, which the finally block below does.
        Cursor query = this.__db.query(acquire);
        try {
            // Column positions are looked up once by name before the loop; a column missing from
            // the result throws IllegalArgumentException here.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_courseId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("chapter_name");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("chapter_no");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("chapter_no_str");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("hasView");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("vod_cover");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("vod_id");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("vod_name");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("vod_url");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vod_duration");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("vod_size");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("view_process");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("down_progress");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("download_speed");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("download_state");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("directory");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isChecked");
            // Sized to the row count up front so the list does not grow while it is filled.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                CacheChapterBean cacheChapterBean = new CacheChapterBean();
                cacheChapterBean.setUid(query.getInt(columnIndexOrThrow));
                cacheChapterBean.setId(query.getString(columnIndexOrThrow2));
                cacheChapterBean.setCourseId(query.getString(columnIndexOrThrow3));
                cacheChapterBean.setChapterName(query.getString(columnIndexOrThrow4));
                cacheChapterBean.setChapterNo(query.getString(columnIndexOrThrow5));
                cacheChapterBean.setChapterNoStr(query.getString(columnIndexOrThrow6));
                // Booleans are stored as integers: any nonzero value reads as true and 0 as false;
                // isChecked below follows the same rule.
                cacheChapterBean.setHasView(query.getInt(columnIndexOrThrow7) != 0);
                cacheChapterBean.setVodCover(query.getString(columnIndexOrThrow8));
                cacheChapterBean.setVodId(query.getString(columnIndexOrThrow9));
                cacheChapterBean.setVodName(query.getString(columnIndexOrThrow10));
                cacheChapterBean.setVodUrl(query.getString(columnIndexOrThrow11));
                cacheChapterBean.setVodDuration(query.getLong(columnIndexOrThrow12));
                cacheChapterBean.setVodSize(query.getLong(columnIndexOrThrow13));
                cacheChapterBean.setViewProcess(query.getDouble(columnIndexOrThrow14));
                cacheChapterBean.setDownloadProgress(query.getInt(columnIndexOrThrow15));
                cacheChapterBean.setDownloadSpeed(query.getDouble(columnIndexOrThrow16));
                cacheChapterBean.setDownloadState(query.getInt(columnIndexOrThrow17));
                cacheChapterBean.setDirectory(query.getString(columnIndexOrThrow18));
                cacheChapterBean.setFilePath(query.getString(columnIndexOrThrow19));
                cacheChapterBean.setChecked(query.getInt(columnIndexOrThrow20) != 0);
                arrayList.add(cacheChapterBean);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both steps run
            // even if mapping throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Loads every tb_chapter row with the same column mapping as findByCourseIds. There is no
     * ORDER BY, so callers should not rely on row order; an empty table gives an empty list rather
     * than null.
     */
    @Override
    public List<CacheChapterBean> getAll() {
        // The query has no arguments, so it is acquired with zero bind slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tb_chapter", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_courseId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("chapter_name");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("chapter_no");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("chapter_no_str");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("hasView");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("vod_cover");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("vod_id");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("vod_name");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("vod_url");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vod_duration");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("vod_size");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("view_process");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("down_progress");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("download_speed");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("download_state");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("directory");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isChecked");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                CacheChapterBean cacheChapterBean = new CacheChapterBean();
                cacheChapterBean.setUid(query.getInt(columnIndexOrThrow));
                cacheChapterBean.setId(query.getString(columnIndexOrThrow2));
                cacheChapterBean.setCourseId(query.getString(columnIndexOrThrow3));
                cacheChapterBean.setChapterName(query.getString(columnIndexOrThrow4));
                cacheChapterBean.setChapterNo(query.getString(columnIndexOrThrow5));
                cacheChapterBean.setChapterNoStr(query.getString(columnIndexOrThrow6));
                cacheChapterBean.setHasView(query.getInt(columnIndexOrThrow7) != 0);
                cacheChapterBean.setVodCover(query.getString(columnIndexOrThrow8));
                cacheChapterBean.setVodId(query.getString(columnIndexOrThrow9));
                cacheChapterBean.setVodName(query.getString(columnIndexOrThrow10));
                cacheChapterBean.setVodUrl(query.getString(columnIndexOrThrow11));
                cacheChapterBean.setVodDuration(query.getLong(columnIndexOrThrow12));
                cacheChapterBean.setVodSize(query.getLong(columnIndexOrThrow13));
                cacheChapterBean.setViewProcess(query.getDouble(columnIndexOrThrow14));
                cacheChapterBean.setDownloadProgress(query.getInt(columnIndexOrThrow15));
                cacheChapterBean.setDownloadSpeed(query.getDouble(columnIndexOrThrow16));
                cacheChapterBean.setDownloadState(query.getInt(columnIndexOrThrow17));
                cacheChapterBean.setDirectory(query.getString(columnIndexOrThrow18));
                cacheChapterBean.setFilePath(query.getString(columnIndexOrThrow19));
                cacheChapterBean.setChecked(query.getInt(columnIndexOrThrow20) != 0);
                arrayList.add(cacheChapterBean);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so the result is the row count; the 0 fallback
     * applies only if the cursor has no row at all.
     */
    @Override
    public int size() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_chapter", 0);
        Cursor query = this.__db.query(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks up a chapter by _id and returns the bean built from the first matching row, or null
     * when none match. A null id binds NULL and so always yields null; if several rows share the
     * id, all but the first are ignored.
     */
    @Override
    public CacheChapterBean findById(String str) {
        // IN (?) with a single value behaves the same as _id = ?.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tb_chapter WHERE _id IN (?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("_courseId");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("chapter_name");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("chapter_no");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("chapter_no_str");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("hasView");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("vod_cover");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("vod_id");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("vod_name");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("vod_url");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("vod_duration");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("vod_size");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("view_process");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("down_progress");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("download_speed");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("download_state");
            int columnIndexOrThrow18 = query.getColumnIndexOrThrow("directory");
            int columnIndexOrThrow19 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow20 = query.getColumnIndexOrThrow("isChecked");
            // Stays null unless moveToFirst finds a row.
            CacheChapterBean cacheChapterBean = null;
            if (query.moveToFirst()) {
                cacheChapterBean = new CacheChapterBean();
                cacheChapterBean.setUid(query.getInt(columnIndexOrThrow));
                cacheChapterBean.setId(query.getString(columnIndexOrThrow2));
                cacheChapterBean.setCourseId(query.getString(columnIndexOrThrow3));
                cacheChapterBean.setChapterName(query.getString(columnIndexOrThrow4));
                cacheChapterBean.setChapterNo(query.getString(columnIndexOrThrow5));
                cacheChapterBean.setChapterNoStr(query.getString(columnIndexOrThrow6));
                cacheChapterBean.setHasView(query.getInt(columnIndexOrThrow7) != 0);
                cacheChapterBean.setVodCover(query.getString(columnIndexOrThrow8));
                cacheChapterBean.setVodId(query.getString(columnIndexOrThrow9));
                cacheChapterBean.setVodName(query.getString(columnIndexOrThrow10));
                cacheChapterBean.setVodUrl(query.getString(columnIndexOrThrow11));
                cacheChapterBean.setVodDuration(query.getLong(columnIndexOrThrow12));
                cacheChapterBean.setVodSize(query.getLong(columnIndexOrThrow13));
                cacheChapterBean.setViewProcess(query.getDouble(columnIndexOrThrow14));
                cacheChapterBean.setDownloadProgress(query.getInt(columnIndexOrThrow15));
                cacheChapterBean.setDownloadSpeed(query.getDouble(columnIndexOrThrow16));
                cacheChapterBean.setDownloadState(query.getInt(columnIndexOrThrow17));
                cacheChapterBean.setDirectory(query.getString(columnIndexOrThrow18));
                cacheChapterBean.setFilePath(query.getString(columnIndexOrThrow19));
                cacheChapterBean.setChecked(query.getInt(columnIndexOrThrow20) != 0);
            }
            return cacheChapterBean;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes every chapter whose _id is in the array as one statement inside a transaction; ids
     * with no matching row, and null ids, remove nothing.
     */
    @Override
    public void deleteByIds(String[] strArr) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM tb_chapter where _id in (");
        StringUtil.appendPlaceholders(sb, strArr.length);
        sb.append(")");
        // The statement is compiled before binding, and the placeholders added above fix how many
        // indexes can be bound.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(sb.toString());
        int i = 1;
        for (String str : strArr) {
            if (str == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        // The transaction begins only after binding, so a failure while binding leaves no
        // transaction open.
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
