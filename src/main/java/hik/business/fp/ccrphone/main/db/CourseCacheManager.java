/*
 * Gives the app one shared access point to the Room database "course.db", which stores cached
 * courses and chapters. The database is built when the single instance is first created through
 * the holder class, and each method forwards straight to the course or chapter DAO. Because the
 * builder allows main-thread queries, each call runs synchronously on the caller's thread. List
 * reads turn a null DAO result into an empty list, so callers can iterate without null checks.
 */
package hik.business.fp.ccrphone.main.db;

import android.annotation.SuppressLint;

import androidx.room.Room;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.common.hi.framework.manager.HiFrameworkApplication;

import java.util.ArrayList;
import java.util.List;

public class CourseCacheManager {
    private CourseDatabase database = Room.databaseBuilder(HiFrameworkApplication.getInstance(), CourseDatabase.class, "course.db").allowMainThreadQueries().build();

    /**
     * The holder class is loaded only on the first call, so the instance and its database are
     * created lazily and once.
     */
    public static CourseCacheManager getInstance() {
        return CourseCacheHolder.INSTANCE;
    }

    @SuppressLint("StaticFieldLeak")
    public void saveCourse(CacheCourseBean bean) {
        database.courseDao().insert(bean);
    }

    public List<CacheCourseBean> getAllCourses() {
        List<CacheCourseBean> list = database.courseDao().getAll();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Hands the whole ids array to the chapter DAO's course-id lookup in one call; a null DAO
     * result becomes an empty list.
     */
    public List<CacheChapterBean> getChaptersByIds(String[] ids) {
        List<CacheChapterBean> list = database.chapterDao().findByCourseIds(ids);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    private CourseCacheManager() {
    }

    @SuppressLint("StaticFieldLeak")
    public void saveChapter(CacheChapterBean bean) {
        database.chapterDao().insert(bean);
    }

    public List<CacheChapterBean> getAllChapters() {
        List<CacheChapterBean> list = database.chapterDao().getAll();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void deleteCourses(String[] ids) {
        database.courseDao().deleteByIds(ids);
    }

    public int getChapterCount() {
        return database.chapterDao().size();
    }

    public CacheChapterBean getChapterById(String chapterId) {
        return database.chapterDao().findById(chapterId);
    }

    public void deleteChapters(String[] ids) {
        database.chapterDao().deleteByIds(ids);
    }

    private static class CourseCacheHolder {
        private static final CourseCacheManager INSTANCE = new CourseCacheManager();
    }
}
