/*
 * Implements CourseDao over a Room database for the tb_course table. insert passes the beans to a
 * CourseInsertionAdapter inside a transaction. getAll reads every row, highest uid first, into
 * CacheCourseBean objects. deleteByIds binds one placeholder per id and runs the DELETE in a
 * transaction. The read releases its pooled RoomSQLiteQuery only after the cursor is closed.
 */
package hik.business.fp.ccrphone.main.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheCourseBean;

import java.util.ArrayList;
import java.util.List;

public final class CourseDaoImpl implements CourseDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCacheCourseBean;
    private final EntityInsertionAdapter __insertionAdapterOfCacheCourseBean;

    public CourseDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheCourseBean = new CourseInsertionAdapter(this, roomDatabase);
        this.__deletionAdapterOfCacheCourseBean = new CourseUpdateAdapter(this, roomDatabase);
    }

    /**
     * All the beans are written in one transaction using the adapter's INSERT OR REPLACE, so a
     * bean that clashes with an existing key replaces that row, and an exception leaves none of
     * the beans written.
     */
    @Override
    public void insert(CacheCourseBean... cacheCourseBeanArr) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCacheCourseBean.insert(cacheCourseBeanArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<CacheCourseBean> getAll() {
        // ORDER BY uid DESC puts the highest uid first; for example, rows with uid 1, 2 and 3 come
        // back as 3, 2, 1.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tb_course ORDER BY uid DESC", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("course_id");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("course_coverUrl");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("course_typeName");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("course_length");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("course_url");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("directory");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                CacheCourseBean cacheCourseBean = new CacheCourseBean();
                cacheCourseBean.setUid(query.getInt(columnIndexOrThrow));
                cacheCourseBean.setId(query.getString(columnIndexOrThrow2));
                // The course_id column is read into the course name, matching the adapters, which
                // write the course name into course_id.
                cacheCourseBean.setCourseName(query.getString(columnIndexOrThrow3));
                cacheCourseBean.setCourseCoverUrl(query.getString(columnIndexOrThrow4));
                cacheCourseBean.setCourseTypeName(query.getString(columnIndexOrThrow5));
                cacheCourseBean.setCourseLength(query.getString(columnIndexOrThrow6));
                cacheCourseBean.setCourseUrl(query.getString(columnIndexOrThrow7));
                cacheCourseBean.setDirectory(query.getString(columnIndexOrThrow8));
                arrayList.add(cacheCourseBean);
            }
            return arrayList;
        } finally {
            // Closes the cursor and then returns the query to Room's pool, even when mapping
            // throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Builds DELETE ... in (?,?) for two ids, binds each id by its 1-based index with NULL for
     * null entries, and runs it in a transaction; an id with no matching row deletes nothing.
     */
    @Override
    public void deleteByIds(String[] strArr) {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM tb_course where _id in (");
        StringUtil.appendPlaceholders(sb, strArr.length);
        sb.append(")");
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
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
