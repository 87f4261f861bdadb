/*
 * Declares the Room database over the CacheCourseBean and CacheChapterBean entities, at schema
 * version 1 with no schema export, and the two DAO accessors it provides.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;

/**
 * 数据库
 */

@Database(entities = {CacheCourseBean.class, CacheChapterBean.class},
        version = 1, exportSchema = false)
public abstract class CourseDatabase extends RoomDatabase {
    public abstract ChapterDao chapterDao();

    public abstract CourseDao courseDao();
}
