/*
 * Supplies the INSERT OR REPLACE statement and the per-bean bindings that CourseDaoImpl.insert
 * uses to write CacheCourseBean rows into tb_course.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import hik.business.fp.ccrphone.main.bean.CacheCourseBean;

class CourseInsertionAdapter extends EntityInsertionAdapter<CacheCourseBean> {
    final CourseDaoImpl dao;

    CourseInsertionAdapter(CourseDaoImpl courseDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = courseDaoImpl;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes NULL for uid when the bean's uid is 0 and the uid itself otherwise,
        // so 0 becomes NULL and 7 stays 7. OR REPLACE deletes any existing row that the new one
        // would clash with on a uniqueness constraint, then inserts.
        return "INSERT OR REPLACE INTO `tb_course`(`uid`,`_id`,`course_id`,`course_coverUrl`,`course_typeName`,`course_length`,`course_url`,`directory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
    }
}
