/*
 * Concrete Room database for tb_course and tb_chapter. createOpenHelper wires the open-helper
 * delegate into a SQLite helper built from the configuration. createInvalidationTracker names both
 * tables for change tracking, and clearAllTables empties them. Each DAO getter builds its
 * implementation once, on first use, and then returns the same instance.
 */
package hik.business.fp.ccrphone.main.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CourseDatabase_Impl extends CourseDatabase {
  /**
   * Volatile, so the double-checked locking in courseDao and chapterDao hands other threads a
   * fully built DAO.
   */
  private volatile CourseDao _courseDao;

  private volatile ChapterDao _chapterDao;

  /**
   * RoomDatabase's protected callbacks and open hooks, for CourseOpenHelperDelegate (another class
   * of this package).
   */
  java.util.List<RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void open(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new CourseOpenHelperDelegate(this, 1), "20065c9512478fb679fe8c4dff8d134e", "92aa87b69eb7bfbfd200d9ceff20e629");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are listed, so observers of either table are told after writes.
    return new InvalidationTracker(this, "tb_course","tb_chapter");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_course`");
      _db.execSQL("DELETE FROM `tb_chapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when a delete failed. The FULL checkpoint copies
      // write-ahead log pages back into the database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the VACUUM is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CourseDao courseDao() {
    // Fast path without the lock once the DAO exists. The recheck inside the lock stops two
    // threads from creating two instances.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public ChapterDao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDaoImpl(this);
        }
        return _chapterDao;
      }
    }
  }
}
