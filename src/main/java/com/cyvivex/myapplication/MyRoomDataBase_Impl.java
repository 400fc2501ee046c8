/*
 * Room database implementation for the mainbean and SystemQuestion tables. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and checks both tables, and stores IDENTITY_HASH
 * in room_master_table. RoomOpenHelper compares that stored hash on open to notice a schema
 * change. The invalidation tracker watches the same two tables, so writes through the DAOs reach
 * observers. Each DAO is built on its first request and then cached, one per database instance.
 * clearAllTables empties both tables in one transaction, then checkpoints and compacts the file.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Database implementation that Room.databaseBuilder looks up by name. It creates the two tables of
 * the entities of MyRoomDataBase and hands out one DAO implementation of each.
 */
public class MyRoomDataBase_Impl extends MyRoomDataBase {
  /**
   * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
   * both the identity and the legacy hash. Any change to the table definitions below needs a
   * matching change here, or opening an existing file fails the check.
   */
  private static final String IDENTITY_HASH = "9b1f3c0f6f3d4a1e8e2d7c5b4a392817";

  /**
   * Stays null until mainBeanDao is first called. It is volatile so the unsynchronized first check
   * in the getter sees a fully built instance.
   */
  private volatile MainBeanDao _mainBeanDao;

  private volatile QuestionDao _questionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version. RoomOpenHelper calls createAllTables for
    // a new file and validateMigration after a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The int fields of MainBean become INTEGER NOT NULL and its Strings nullable TEXT. The
        // column list must stay identical to the one checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mainbean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` TEXT, `date` TEXT, `core` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rate` INTEGER NOT NULL, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemQuestion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT, `type` INTEGER NOT NULL)");
        // Room keeps the schema hash in a single row with id 42, which INSERT OR REPLACE
        // overwrites on each creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + IDENTITY_HASH + "\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left for Room to rewrite.
        _db.execSQL("DROP TABLE IF EXISTS `mainbean`");
        _db.execSQL("DROP TABLE IF EXISTS `SystemQuestion`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the builder, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and the user callbacks run, so both can
        // already reach the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of each table after a migration. In each Column the boolean is NOT
        // NULL and the last number is the primary-key position: 1 for id, 0 for every other
        // column.
        final HashMap<String, TableInfo.Column> _columnsMainbean = new HashMap<String, TableInfo.Column>(7);
        _columnsMainbean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMainbean.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsMainbean.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsMainbean.put("core", new TableInfo.Column("core", "INTEGER", true, 0));
        _columnsMainbean.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMainbean.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0));
        _columnsMainbean.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        validateTable(_db, new TableInfo("mainbean", _columnsMainbean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
        final HashMap<String, TableInfo.Column> _columnsSystemQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsSystemQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSystemQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsSystemQuestion.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        validateTable(_db, new TableInfo("SystemQuestion", _columnsSystemQuestion, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0)));
      }

      private void validateTable(SupportSQLiteDatabase _db, TableInfo _expected) {
        final TableInfo _existing = TableInfo.read(_db, _expected.name);
        // The comparison covers columns, foreign keys and indices. On any mismatch the exception
        // carries both descriptions, so the difference can be read from the message.
        if (! _expected.equals(_existing)) {
          throw new IllegalStateException("Migration didn't properly handle " + _expected.name + ".\n"
                  + " Expected:\n" + _expected + "\n"
                  + " Found:\n" + _existing);
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and the factory there decides which
    // SQLite open helper is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to the tables named here notify observers, so a new entity table has to be added
    // to this list.
    return new InvalidationTracker(this, "mainbean","SystemQuestion");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so one table is never emptied without the other.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mainbean`");
      _db.execSQL("DELETE FROM `SystemQuestion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The full checkpoint moves WAL pages into the main file first.
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MainBeanDao mainBeanDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock. The re-check
    // inside synchronized stops two threads from each creating a DAO.
    if (_mainBeanDao != null) {
      return _mainBeanDao;
    } else {
      synchronized(this) {
        if(_mainBeanDao == null) {
          _mainBeanDao = new MainBeanDao_Impl(this);
        }
        return _mainBeanDao;
      }
    }
  }

  @Override
  public QuestionDao questionDao() {
    // Same lazy, locked creation as mainBeanDao, with a cache of its own.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}
