/*
 * Stores and reads one message count per subscriber in the badge_counter table through Room.
 * insertBadgeCounter writes a row inside a transaction, replacing any row that conflicts with it.
 * getBadgeCounterById returns LiveData that re-runs the lookup each time badge_counter changes.
 * getBadgeCounter runs the same lookup once on the calling thread. Both lookups read only the
 * first matching row and return null when no row matches.
 */
package com.evtetec.wdpro.support.badging;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgeCounterDao_Impl implements BadgeCounterDao {
  private final RoomDatabase db;

  // Holds the INSERT statement text and the binding of an entity's fields to its two placeholders.
  private final EntityInsertionAdapter<BadgeCounterEntity> __insertionAdapterOfBadgeCounterModel;

  public BadgeCounterDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBadgeCounterModel = new EntityInsertionAdapter<BadgeCounterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `badge_counter` (`subscriber`,`messages`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeCounterEntity value) {
        // Placeholders are 1-based. A null subscriber is bound as SQL NULL rather than as a
        // string.
        if (value.getSubscriber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubscriber());
        }
        stmt.bindLong(2, value.getMessages());
      }
    };
  }

  @Override
  public void insertBadgeCounter(BadgeCounterEntity value) {
    // Fails fast if called inside a coroutine-suspending transaction. The explicit transaction
    // makes the insert all-or-nothing.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfBadgeCounterModel.insert(value);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<BadgeCounterEntity> getBadgeCounterById(String subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    // Acquires a pooled statement with one argument slot. It must be released once no more queries
    // will use it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Under SQL, "subscriber = NULL" is never true, so a null subscriber always yields a null
    // result.
    if (subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriber);
    }
    // The query re-runs whenever badge_counter is invalidated. false means each run happens
    // outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"badge_counter"}, false, new Callable<BadgeCounterEntity>() {
      @Override
      public BadgeCounterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final BadgeCounterEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSubscriber;
            _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            final int _tmpMessages;
            _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
            _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, because the
      // LiveData can re-run it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BadgeCounterEntity getBadgeCounter(String subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriber);
    }
    // Unlike the LiveData variant, this runs immediately on the calling thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final BadgeCounterEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSubscriber;
        _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
        final int _tmpMessages;
        _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
        _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the statement to the pool even when reading the cursor
      // throws.
      _statement.release();
    }
  }
}
