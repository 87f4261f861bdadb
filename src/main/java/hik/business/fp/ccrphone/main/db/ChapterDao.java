package hik.business.fp.ccrphone.main.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;

import java.util.List;

/**
 * chapter data interface
 */

@Dao
public interface ChapterDao {

    /**
     * insert array of chapter to db
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(CacheChapterBean... chapterBeans);

    /**
     * The query matches on _id, not on the uid key, so several rows can match. Room then returns
     * the first row, or null when none match.
     */
    @Query("SELECT * FROM tb_chapter WHERE _id IN (:id)")
    CacheChapterBean findById(String id);

    /**
     * get chapter list from db
     */
    @Query("SELECT * FROM tb_chapter")
    List<CacheChapterBean> getAll();

    /**
     * get the number of chapters
     */
    @Query("SELECT COUNT(*) FROM tb_chapter")
    int size();

    /**
     * An empty array matches nothing and deletes no rows.
     */
    @Query("DELETE FROM tb_chapter where _id in (:ids)")
    void deleteByIds(String[] ids);

    //根据课程id获取 章节列表
    @Query("SELECT * FROM tb_chapter WHERE _courseId IN (:ids)")
    List<CacheChapterBean> findByCourseIds(String[] ids);
}
