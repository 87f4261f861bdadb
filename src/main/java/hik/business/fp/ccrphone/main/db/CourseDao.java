/*
 * Declares the tb_course operations that CourseDaoImpl implements: delete by a list of ids, list
 * all rows with the highest uid first, and an insert that replaces rows on conflict.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import hik.business.fp.ccrphone.main.bean.CacheCourseBean;

import java.util.List;

@Dao
public interface CourseDao {
    @Query("DELETE FROM tb_course where _id in (:ids)")
    void deleteByIds(String[] ids);

    @Query("SELECT * FROM tb_course ORDER BY uid DESC")
    List<CacheCourseBean> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CacheCourseBean... courseBeans);
}
