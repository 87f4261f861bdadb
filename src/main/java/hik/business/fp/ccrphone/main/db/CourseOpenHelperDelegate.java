/*
 * Defines the Room schema for the course cache and checks existing databases against it.
 * createAllTables builds the course and chapter tables, each with an autoincrement uid key and a
 * unique index on _id, plus the table Room uses to record the schema hash; dropAllTables removes
 * only the two data tables. onCreate and onOpen forward to the callbacks registered on the owning
 * database. validateMigration rebuilds the expected layout column by column and compares it with
 * what the file actually holds. The SQL in createAllTables and the descriptions in
 * validateMigration must describe the same columns, types, nullability and indices, or a freshly
 * created database will fail validation.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

class CourseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database, used for its callback list and to be marked open in onOpen.
     */
    final CourseDatabase_Impl database;

    CourseOpenHelperDelegate(CourseDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_course` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT, `course_id` TEXT, `course_coverUrl` TEXT, `course_typeName` TEXT, `course_length` TEXT, `course_url` TEXT, `directory` TEXT)");
        // The unique index allows at most one row per non-null _id value; SQLite treats nulls as
        // distinct, so several rows with a null _id are still allowed.
        db.execSQL("CREATE UNIQUE INDEX `index_tb_course__id` ON `tb_course` (`_id`)");
        // Numeric columns here are NOT NULL while every TEXT column accepts null, which matches
        // the not-null flags passed for this table in validateMigration.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_chapter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` TEXT, `_courseId` TEXT, `chapter_name` TEXT, `chapter_no` TEXT, `chapter_no_str` TEXT, `hasView` INTEGER NOT NULL, `vod_cover` TEXT, `vod_id` TEXT, `vod_name` TEXT, `vod_url` TEXT, `vod_duration` INTEGER NOT NULL, `vod_size` INTEGER NOT NULL, `view_process` REAL NOT NULL, `down_progress` INTEGER NOT NULL, `download_speed` REAL NOT NULL, `download_state` INTEGER NOT NULL, `directory` TEXT, `file_path` TEXT, `isChecked` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX `index_tb_chapter__id` ON `tb_chapter` (`_id`)");
        // Records the schema identity hash that Room compares on later opens; INSERT OR REPLACE
        // keeps a single row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"20065c9512478fb679fe8c4dff8d134e\")");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data tables are dropped; room_master_table stays and is overwritten when
        // createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `tb_course`");
        db.execSQL("DROP TABLE IF EXISTS `tb_chapter`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (this.database.callbacks() != null) {
            int j = this.database.callbacks().size();
            for (int i = 0; i < j; i++)
                this.database.callbacks().get(i).onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Marks the Room database open before any callback runs, so callbacks can use it.
        this.database.open(db);
        if (this.database.callbacks() != null) {
            int j = this.database.callbacks().size();
            for (int i = 0; i < j; i++)
                this.database.callbacks().get(i).onOpen(db);
        }
    }

    @Override
    protected void validateMigration(SupportSQLiteDatabase db) {
        // Each Column takes name, declared type, not-null flag and primary-key position, where 1
        // marks uid as the sole key column and 0 means the column is not part of the key.
        HashMap<String, TableInfo.Column> courseColumns = new HashMap<>(8);
        courseColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        courseColumns.put("_id", new TableInfo.Column("_id", "TEXT", false, 0));
        courseColumns.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0));
        courseColumns.put("course_coverUrl", new TableInfo.Column("course_coverUrl", "TEXT", false, 0));
        courseColumns.put("course_typeName", new TableInfo.Column("course_typeName", "TEXT", false, 0));
        courseColumns.put("course_length", new TableInfo.Column("course_length", "TEXT", false, 0));
        courseColumns.put("course_url", new TableInfo.Column("course_url", "TEXT", false, 0));
        courseColumns.put("directory", new TableInfo.Column("directory", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> courseForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> courseIndices = new HashSet<>(1);
        courseIndices.add(new TableInfo.Index("index_tb_course__id", true, Arrays.asList(new String[]{"_id"})));
        TableInfo expectedCourse = new TableInfo("tb_course", courseColumns, courseForeignKeys, courseIndices);
        // TableInfo.read inspects the table as it exists on disk; equality covers columns, foreign
        // keys and indices, so a renamed index or a changed nullability alone is enough to throw.
        TableInfo existingCourse = TableInfo.read(db, "tb_course");
        if (!expectedCourse.equals(existingCourse))
            throw new IllegalStateException("Migration didn't properly handle tb_course(hik.business.fp.ccrphone.main.bean.CacheCourseBean).\n Expected:\n" + expectedCourse + "\n Found:\n" + existingCourse);
        HashMap<String, TableInfo.Column> chapterColumns = new HashMap<>(20);
        chapterColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        chapterColumns.put("_id", new TableInfo.Column("_id", "TEXT", false, 0));
        chapterColumns.put("_courseId", new TableInfo.Column("_courseId", "TEXT", false, 0));
        chapterColumns.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        chapterColumns.put("chapter_no", new TableInfo.Column("chapter_no", "TEXT", false, 0));
        chapterColumns.put("chapter_no_str", new TableInfo.Column("chapter_no_str", "TEXT", false, 0));
        chapterColumns.put("hasView", new TableInfo.Column("hasView", "INTEGER", true, 0));
        chapterColumns.put("vod_cover", new TableInfo.Column("vod_cover", "TEXT", false, 0));
        chapterColumns.put("vod_id", new TableInfo.Column("vod_id", "TEXT", false, 0));
        chapterColumns.put("vod_name", new TableInfo.Column("vod_name", "TEXT", false, 0));
        chapterColumns.put("vod_url", new TableInfo.Column("vod_url", "TEXT", false, 0));
        chapterColumns.put("vod_duration", new TableInfo.Column("vod_duration", "INTEGER", true, 0));
        chapterColumns.put("vod_size", new TableInfo.Column("vod_size", "INTEGER", true, 0));
        chapterColumns.put("view_process", new TableInfo.Column("view_process", "REAL", true, 0));
        chapterColumns.put("down_progress", new TableInfo.Column("down_progress", "INTEGER", true, 0));
        chapterColumns.put("download_speed", new TableInfo.Column("download_speed", "REAL", true, 0));
        chapterColumns.put("download_state", new TableInfo.Column("download_state", "INTEGER", true, 0));
        chapterColumns.put("directory", new TableInfo.Column("directory", "TEXT", false, 0));
        chapterColumns.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        chapterColumns.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        HashSet<TableInfo.ForeignKey> chapterForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> chapterIndices = new HashSet<>(1);
        chapterIndices.add(new TableInfo.Index("index_tb_chapter__id", true, Arrays.asList(new String[]{"_id"})));
        TableInfo expectedChapter = new TableInfo("tb_chapter", chapterColumns, chapterForeignKeys, chapterIndices);
        // The chapter table is checked only after the course table passes, so the exception names
        // the first table that does not match.
        TableInfo existingChapter = TableInfo.read(db, "tb_chapter");
        if (!expectedChapter.equals(existingChapter))
            throw new IllegalStateException("Migration didn't properly handle tb_chapter(hik.business.fp.ccrphone.main.bean.CacheChapterBean).\n Expected:\n" + expectedChapter + "\n Found:\n" + existingChapter);
    }
}
