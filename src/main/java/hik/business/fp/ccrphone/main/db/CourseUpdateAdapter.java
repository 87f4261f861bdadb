/*
 * Supplies an UPDATE statement for tb_course keyed by uid, together with the bindings that fill it
 * from a CacheCourseBean.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheCourseBean;

class CourseUpdateAdapter extends EntityDeletionOrUpdateAdapter<CacheCourseBean> {
    final CourseDaoImpl dao;

    CourseUpdateAdapter(CourseDaoImpl courseDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = courseDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT stops the statement and backs out its own changes on a constraint violation.
        // The SET list holds eight columns, and the ninth placeholder is the WHERE key.
        return "UPDATE OR ABORT `tb_course` SET `uid` = ?,`_id` = ?,`course_id` = ?,`course_coverUrl` = ?,`course_typeName` = ?,`course_length` = ?,`course_url` = ?,`directory` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CacheCourseBean cacheCourseBean) {
        supportSQLiteStatement.bindLong(1, cacheCourseBean.getUid());
        if (cacheCourseBean.getId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, cacheCourseBean.getId());
        }
        if (cacheCourseBean.getCourseName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, cacheCourseBean.getCourseName());
        }
        if (cacheCourseBean.getCourseCoverUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, cacheCourseBean.getCourseCoverUrl());
        }
        if (cacheCourseBean.getCourseTypeName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, cacheCourseBean.getCourseTypeName());
        }
        if (cacheCourseBean.getCourseLength() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, cacheCourseBean.getCourseLength());
        }
        if (cacheCourseBean.getCourseUrl() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, cacheCourseBean.getCourseUrl());
        }
        if (cacheCourseBean.getDirectory() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, cacheCourseBean.getDirectory());
        }
        supportSQLiteStatement.bindLong(9, cacheCourseBean.getUid());
    }
}
