/*
 * Room data access for the badge_counter table, looked up by subscriber. Writes go through one
 * insertion adapter inside a transaction, and INSERT OR REPLACE makes a write that conflicts on a
 * unique key replace the existing row. Reads come in two forms: a one-shot lookup that returns the
 * first matching row or null, and a LiveData whose query the invalidation tracker re-runs whenever
 * badge_counter changes. Both read paths bind a null subscriber as SQL NULL, and in SQL
 * "subscriber = NULL" never matches, so a null key always reads as null.
 */
package app.badging;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BadgeCounterDaoImpl implements BadgeCounterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BadgeCounterEntity> __insertionAdapterOfBadgeCounterEntity;

  public BadgeCounterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills the three placeholders in the same order as the column list in createQuery:
    // subscriber, messages, badgeMessageString.
    this.__insertionAdapterOfBadgeCounterEntity = new EntityInsertionAdapter<BadgeCounterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `badge_counter` (`subscriber`,`messages`,`badgeMessageString`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BadgeCounterEntity value) {
        // The two string columns need an explicit bindNull for null values, while messages is
        // bound as a number with no null check.
        if (value.getSubscriber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubscriber());
        }
        stmt.bindLong(2, value.getMessages());
        if (value.getBadgeMessageString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBadgeMessageString());
        }
      }
    };
  }

  // Empty because all three columns map directly to strings or a number, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBadgeCounter(final BadgeCounterEntity badgeCounterEntity) {
    // Room rejects this blocking call while a suspending transaction is open on the calling
    // thread. endTransaction commits only if setTransactionSuccessful was reached, so an insert
    // that throws is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBadgeCounterEntity.insert(badgeCounterEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BadgeCounterEntity getBadgeCounter(final String subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    // The query object comes from a pool with one bind slot and must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final int _cursorIndexOfBadgeMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeMessageString");
      final BadgeCounterEntity _result;
      // Only the first row is read: extra matches are ignored, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpSubscriber;
        if (_cursor.isNull(_cursorIndexOfSubscriber)) {
          _tmpSubscriber = null;
        } else {
          _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
        }
        final int _tmpMessages;
        _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
        final String _tmpBadgeMessageString;
        if (_cursor.isNull(_cursorIndexOfBadgeMessageString)) {
          _tmpBadgeMessageString = null;
        } else {
          _tmpBadgeMessageString = _cursor.getString(_cursorIndexOfBadgeMessageString);
        }
        _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages,_tmpBadgeMessageString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run even when reading throws, so neither the cursor nor the pooled statement
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<BadgeCounterEntity> observeBadgeCounter(final String subscriber) {
    final String _sql = "SELECT * FROM badge_counter WHERE subscriber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subscriber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriber);
    }
    // The statement is bound once here and reused on every re-run of the callable, which happens
    // each time badge_counter is invalidated while the LiveData has active observers; false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"badge_counter"}, false, new Callable<BadgeCounterEntity>() {
      @Override
      public BadgeCounterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSubscriber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriber");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfBadgeMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeMessageString");
          final BadgeCounterEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSubscriber;
            if (_cursor.isNull(_cursorIndexOfSubscriber)) {
              _tmpSubscriber = null;
            } else {
              _tmpSubscriber = _cursor.getString(_cursorIndexOfSubscriber);
            }
            final int _tmpMessages;
            _tmpMessages = _cursor.getInt(_cursorIndexOfMessages);
            final String _tmpBadgeMessageString;
            if (_cursor.isNull(_cursorIndexOfBadgeMessageString)) {
              _tmpBadgeMessageString = null;
            } else {
              _tmpBadgeMessageString = _cursor.getString(_cursorIndexOfBadgeMessageString);
            }
            _result = new BadgeCounterEntity(_tmpSubscriber,_tmpMessages,_tmpBadgeMessageString);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike getBadgeCounter, only the cursor is closed here, because the statement must
          // survive for later re-runs.
          _cursor.close();
        }
      }

      // The statement is released only when the garbage collector finalizes this callable, since
      // it has to outlive every query run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
