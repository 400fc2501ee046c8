/*
 * Implements MainBeanDao against the mainbean table using Room's support classes. The constructor
 * prepares three statement adapters, for insert, delete and update, and each binds a MainBean's
 * fields to SQL parameters. The write methods run these adapters inside a transaction, and the
 * three queries map each cursor row back into a fresh MainBean by column name. All work runs on
 * the calling thread, and each query closes its cursor and releases its pooled statement in a
 * finally block.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cyvivex.myapplication.bean.MainBean;

import java.util.ArrayList;
import java.util.List;

public class MainBeanDao_Impl implements MainBeanDao {
  /**
   * This database owns the connection and the transactions, and every adapter and query goes
   * through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMainBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMainBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMainBean;

  public MainBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainBean = new EntityInsertionAdapter<MainBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new row id; any other
        // id is inserted as given, and OR ABORT makes a clash with an existing id throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `mainbean`(`id`,`color`,`date`,`core`,`type`,`rate`,`message`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainBean value) {
        // Parameter positions 1 to 7 follow the column list; nullable text fields bind NULL
        // explicitly because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getCore());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getRate());
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
      }
    };
    this.__deletionAdapterOfMainBean = new EntityDeletionOrUpdateAdapter<MainBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed bean are ignored.
        return "DELETE FROM `mainbean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMainBean = new EntityDeletionOrUpdateAdapter<MainBean>(__db) {
      @Override
      public String createQuery() {
        // The id is also set as a new value at position 1, so an update writes the row's id back
        // unchanged.
        return "UPDATE OR ABORT `mainbean` SET `id` = ?,`color` = ?,`date` = ?,`core` = ?,`type` = ?,`rate` = ?,`message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColor());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getCore());
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getRate());
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        // Position 8 feeds the WHERE clause, so the row chosen for the update is the one whose id
        // matches the bean's current id.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insertItem(MainBean item) {
    // The steps run in order: begin, mark the transaction successful, then end it in finally. If
    // the adapter throws, the success mark is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<MainBean> item) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item discards the
      // earlier items as well.
      __insertionAdapterOfMainBean.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(MainBean item) {
    __db.beginTransaction();
    try {
      // handle runs the delete for the bean's id; an id with no matching row changes nothing.
      __deletionAdapterOfMainBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(MainBean item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMainBean.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MainBean> getAll() {
    final String _sql = "SELECT * FROM mainbean";
    // acquire borrows a statement from a shared pool sized for zero arguments, and the release in
    // finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCore = _cursor.getColumnIndexOrThrow("core");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      // The list is presized to the row count, and an empty table yields an empty list rather than
      // null.
      final List<MainBean> _result = new ArrayList<MainBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainBean _item;
        _item = new MainBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCore(_cursor.getInt(_cursorIndexOfCore));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setRate(_cursor.getInt(_cursorIndexOfRate));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the result set and the pooled statement even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MainBean getByTypeAndDate(int type, String date) {
    final String _sql = "SELECT * FROM mainbean where type = (?) and date = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by 1-based position, in the order they appear in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null date binds SQL NULL; since date = NULL is never true, the query then finds no row and
    // returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCore = _cursor.getColumnIndexOrThrow("core");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final MainBean _result;
      // Only the first matching row is read: further rows with the same type and date are ignored,
      // and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new MainBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        _result.setCore(_cursor.getInt(_cursorIndexOfCore));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setRate(_cursor.getInt(_cursorIndexOfRate));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MainBean> getByType(int type) {
    // With no ORDER BY, rows arrive in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM mainbean where type = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfCore = _cursor.getColumnIndexOrThrow("core");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final List<MainBean> _result = new ArrayList<MainBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainBean _item;
        _item = new MainBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setCore(_cursor.getInt(_cursorIndexOfCore));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setRate(_cursor.getInt(_cursorIndexOfRate));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
