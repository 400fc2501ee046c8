/*
 * Implements QuestionDao over the RoomDatabase passed in. The constructor builds three statement
 * adapters once: insert, delete by id and update by id. Each holds its SQL and binds a
 * SystemQuestion's fields to the placeholders. Every write method runs its adapter inside a
 * transaction on the shared database. getByType binds the type to a pooled query and turns each
 * cursor row into a new SystemQuestion.
 */
package com.cyvivex.myapplication;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.cyvivex.myapplication.bean.SystemQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO implementation of QuestionDao, in the form of MainBeanDao_Impl.
 */
public class QuestionDao_Impl implements QuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSystemQuestion;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSystemQuestion;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSystemQuestion;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemQuestion = new EntityInsertionAdapter<SystemQuestion>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id; a
        // new question with id 0 gets a generated one. A nonzero id is kept, and OR ABORT fails if
        // that id already exists.
        return "INSERT OR ABORT INTO `SystemQuestion`(`id`,`question`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemQuestion value) {
        // Placeholder numbers follow the column order of the query: 1 id, 2 question, 3 type. A
        // null question is bound as SQL NULL explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        stmt.bindLong(3, value.getType());
      }
    };
    this.__deletionAdapterOfSystemQuestion = new EntityDeletionOrUpdateAdapter<SystemQuestion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SystemQuestion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemQuestion value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSystemQuestion = new EntityDeletionOrUpdateAdapter<SystemQuestion>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE id, bound again from getId. An id that matches no
        // row leaves the table unchanged.
        return "UPDATE OR ABORT `SystemQuestion` SET `id` = ?,`question` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemQuestion value) {
        stmt.bindLong(1, value.getId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertItem(SystemQuestion item) {
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally then commits, or else rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemQuestion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(List<SystemQuestion> item) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any item also rolls back the items
      // inserted before it.
      __insertionAdapterOfSystemQuestion.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(SystemQuestion item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSystemQuestion.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(SystemQuestion item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSystemQuestion.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SystemQuestion> getByType(int type) {
    final String _sql = "SELECT * FROM SystemQuestion where type = (?)";
    // Takes a statement sized for one argument from Room's pool. It is released in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // result has no such column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presized to the row count. When no row matches, the result is an empty list, not null.
      final List<SystemQuestion> _result = new ArrayList<SystemQuestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SystemQuestion _item;
        _item = new SystemQuestion();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setQuestion(_cursor.getString(_cursorIndexOfQuestion));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
