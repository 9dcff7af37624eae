/*
 * Writes, trims and reads guest location rows for GuestLocationsDao through Room, and each write
 * runs in its own transaction that commits only if its statement returns without throwing. The
 * constructor builds the insert, update and delete adapters and three shared delete statements
 * once, all tied to the database passed in. bindEntity is the one column map that insert and
 * update share, and query is the one row reader that both reads share. A column change therefore
 * has to be made in COLUMNS, bindEntity, the update SQL and query together.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.wdpro.locationservices.location_core.common.room.LocationCommonTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Room's implementation of {@link GuestLocationsDao} over guest_location_table, the GPS points
 * waiting for upload (the form Room generates). Reads give the oldest points first; the row limit
 * keeps the newest points.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestLocationsDao_Impl implements GuestLocationsDao {
  // The column order here fixes the placeholder indices in bindEntity: uuid is 1 and user_type is
  // 13.
  private static final String COLUMNS = "`uuid`,`guest_id`,`guest_id_type`,`accuracy_in_meters`,`altitude_in_meters`,`encrypted_coordinates`,`course_in_degrees_from_north`,`event_timestamp`,`speed_in_meters_per_second`,`gps_point_type`,`vertical_accuracy_in_meters`,`user`,`user_type`";

  private final RoomDatabase __db;

  // Converters for the id, GPS point and user types are built here as fields rather than supplied
  // to Room, which fits getRequiredConverters returning an empty list.
  private final GuestLocationTypeConverters __guestLocationTypeConverters = new GuestLocationTypeConverters();

  private final LocationCommonTypeConverters __locationCommonTypeConverters = new LocationCommonTypeConverters();

  private final EntityInsertionAdapter<GuestLocationEntity> __insertionAdapterOfGuestLocationEntity;

  private final EntityDeletionOrUpdateAdapter<GuestLocationEntity> __deletionAdapterOfGuestLocationEntity;

  private final EntityDeletionOrUpdateAdapter<GuestLocationEntity> __updateAdapterOfGuestLocationEntity;

  // These shared statements are compiled once and reused through acquire and release. Each delete
  // method releases its statement in a finally block, so the statement is free for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGuestLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLocationsOlderThanDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestItemsThatExceedRowLimit;

  public GuestLocationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuestLocationEntity = new EntityInsertionAdapter<GuestLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique constraint is removed and the new row is
        // written, so inserting a stored point again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `guest_location_table` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, GuestLocationEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfGuestLocationEntity = new EntityDeletionOrUpdateAdapter<GuestLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the uuid is matched, so the entity's other fields play no part in the delete.
        return "DELETE FROM `guest_location_table` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, GuestLocationEntity entity) {
        statement.bindString(1, entity.getUuid());
      }
    };
    this.__updateAdapterOfGuestLocationEntity = new EntityDeletionOrUpdateAdapter<GuestLocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw, so setTransactionSuccessful is skipped and
        // the whole batch in updateAllGuestLocations rolls back.
        return "UPDATE OR ABORT `guest_location_table` SET `uuid` = ?,`guest_id` = ?,`guest_id_type` = ?,`accuracy_in_meters` = ?,`altitude_in_meters` = ?,`encrypted_coordinates` = ?,`course_in_degrees_from_north` = ?,`event_timestamp` = ?,`speed_in_meters_per_second` = ?,`gps_point_type` = ?,`vertical_accuracy_in_meters` = ?,`user` = ?,`user_type` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, GuestLocationEntity entity) {
        bindEntity(statement, entity);
        // The key is bound at 14, after the 13 SET values. Both are the entity's uuid, so the row
        // keeps its uuid, and an entity whose uuid is not stored updates nothing.
        statement.bindString(14, entity.getUuid());
      }
    };
    this.__preparedStmtOfDeleteAllGuestLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM guest_location_table";
      }
    };
    this.__preparedStmtOfDeleteAllLocationsOlderThanDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a point stamped exactly at the given date is kept.
        return "DELETE FROM guest_location_table WHERE event_timestamp < ?";
      }
    };
    this.__preparedStmtOfDeleteOldestItemsThatExceedRowLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a limit of 100 and 130 rows, the subquery lists the 100 newest uuids and the 30
        // oldest rows are deleted. A limit of 0 empties the table. When rows tie on timestamp at
        // the cut, the SQL does not fix which of them is kept.
        return "DELETE FROM guest_location_table WHERE uuid NOT IN (SELECT uuid FROM guest_location_table ORDER BY event_timestamp DESC LIMIT ?)";
      }
    };
  }

  // Used for the four columns that may hold null (3, 10, 12 and 13); every other column is bound
  // directly.
  private void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private void bindEntity(SupportSQLiteStatement statement, GuestLocationEntity entity) {
    statement.bindString(1, entity.getUuid());
    statement.bindString(2, entity.getGuestId());
    bindNullable(statement, 3, __guestLocationTypeConverters.fromGuestIDTypeData(entity.getGuestIDType()));
    statement.bindDouble(4, entity.getAccuracyInMeters());
    statement.bindDouble(5, entity.getAltitudeInMeters());
    statement.bindString(6, entity.getEncryptedCoordinates());
    statement.bindDouble(7, entity.getCourseInDegreesFromNorth());
    // The date is stored as the long that toTimestamp gives. deleteAllLocationsOlderThanDate binds
    // its cut-off the same way, so the two compare like with like.
    statement.bindLong(8, __locationCommonTypeConverters.toTimestamp(entity.getEventTimestamp()));
    statement.bindDouble(9, entity.getSpeedInMetersPerSecond());
    bindNullable(statement, 10, __guestLocationTypeConverters.fromGPSPointTypeData(entity.getGpsPointType()));
    statement.bindLong(11, entity.getVerticalAccuracyInMeters());
    bindNullable(statement, 12, entity.getUser());
    bindNullable(statement, 13, __guestLocationTypeConverters.fromUserTypeData(entity.getUserType()));
  }

  // The statement commits only if executeUpdateDelete returns. On an exception,
  // setTransactionSuccessful is skipped, endTransaction rolls back and the exception reaches the
  // caller.
  private void executeInTransaction(SupportSQLiteStatement statement) {
    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllGuestLocations(final List<GuestLocationEntity> guestLocationsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row leaves none of the list
      // inserted.
      __insertionAdapterOfGuestLocationEntity.insert(guestLocationsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllGuestLocations(final List<GuestLocationEntity> guestLocationsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each entity, all inside this single transaction.
      __updateAdapterOfGuestLocationEntity.handleMultiple(guestLocationsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGuestLocation(final GuestLocationEntity guestLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose uuid is not in the table changes zero rows and raises no error.
      __updateAdapterOfGuestLocationEntity.handle(guestLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGuestLocation(final GuestLocationEntity guestLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGuestLocationEntity.handle(guestLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGuestLocations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGuestLocations.acquire();
    try {
      executeInTransaction(_stmt);
    } finally {
      __preparedStmtOfDeleteAllGuestLocations.release(_stmt);
    }
  }

  @Override
  public void deleteAllLocationsOlderThanDate(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLocationsOlderThanDate.acquire();
    // The cut-off is bound before the try block.
    _stmt.bindLong(1, __locationCommonTypeConverters.toTimestamp(date));
    try {
      executeInTransaction(_stmt);
    } finally {
      __preparedStmtOfDeleteAllLocationsOlderThanDate.release(_stmt);
    }
  }

  @Override
  public void deleteOldestItemsThatExceedRowLimit(final int rowLimit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestItemsThatExceedRowLimit.acquire();
    // The value goes straight into LIMIT. In SQLite a negative LIMIT means no limit, so a negative
    // rowLimit deletes nothing.
    _stmt.bindLong(1, rowLimit);
    try {
      executeInTransaction(_stmt);
    } finally {
      __preparedStmtOfDeleteOldestItemsThatExceedRowLimit.release(_stmt);
    }
  }

  @Override
  public void deleteLocationsByIds(final Set<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM guest_location_table WHERE uuid IN (");
    // One placeholder is written per id, so three ids give IN (?,?,?), bound from index 1 in the
    // set's iteration order. The statement is compiled on each call because the count varies.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    executeInTransaction(_stmt);
  }

  @Override
  public List<GuestLocationEntity> getAllGuestLocations() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM guest_location_table ORDER BY event_timestamp ASC", 0);
    return query(_statement);
  }

  @Override
  public List<GuestLocationEntity> getAllGuestLocationsLimitBy(final int limit) {
    // With a limit of 50 and 80 stored rows, the 50 oldest come back, which are the rows the
    // row-limit trim would drop first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM guest_location_table ORDER BY event_timestamp ASC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return query(_statement);
  }

  private List<GuestLocationEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter. A missing column
      // throws IllegalArgumentException.
      final int _uuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _guestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_id");
      final int _guestIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_id_type");
      final int _accuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy_in_meters");
      final int _altitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude_in_meters");
      final int _coordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_coordinates");
      final int _course = CursorUtil.getColumnIndexOrThrow(_cursor, "course_in_degrees_from_north");
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timestamp");
      final int _speed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_in_meters_per_second");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_point_type");
      final int _verticalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical_accuracy_in_meters");
      final int _user = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _userType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      // The list is sized to the row count up front.
      final List<GuestLocationEntity> _result = new ArrayList<GuestLocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The arguments follow GuestLocationEntity's constructor order. The user and user_type
        // columns are checked for NULL before they are read.
        _result.add(new GuestLocationEntity(
            _cursor.getString(_uuid),
            _cursor.getString(_guestId),
            __guestLocationTypeConverters.toGuestIDTypeData(_cursor.getString(_guestIdType)),
            _cursor.getFloat(_accuracy),
            _cursor.getFloat(_altitude),
            _cursor.getString(_coordinates),
            _cursor.getFloat(_course),
            __locationCommonTypeConverters.fromTimestamp(_cursor.getLong(_timestamp)),
            _cursor.getFloat(_speed),
            __guestLocationTypeConverters.toGPSPointTypeData(_cursor.getString(_type)),
            _cursor.getInt(_verticalAccuracy),
            _cursor.isNull(_user) ? null : _cursor.getString(_user),
            __guestLocationTypeConverters.toUserTypeData(_cursor.isNull(_userType) ? null : _cursor.getString(_userType))));
      }
      return _result;
    } finally {
      // The cursor is closed and the query released to Room even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since the converters are built as fields in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
