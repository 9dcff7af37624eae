/*
 * Implements the geofence DAO over a RoomDatabase with SQL on geofence_table. The constructor
 * builds an insertion adapter, a delete adapter keyed by id, an update adapter and a reusable
 * delete-all statement once. Every write runs in its own transaction, so a multi-row batch commits
 * together or not at all. Rows map to entities by fixed column positions, and the transition type
 * list passes through LocationCommonTypeConverters in both directions. The shared bindEntity
 * helper makes insert and update bind the same five columns in the same order.
 */
package com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.dao;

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
import com.evtetec.wdpro.locationservices.location_core.geofence.storage.room.entity.DisneyGeofenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of {@link DisneyGeofenceDao} over geofence_table (the form Room generates
 * for the DAO's queries); transition types are stored as JSON text through
 * {@link LocationCommonTypeConverters}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisneyGeofenceDao_Impl implements DisneyGeofenceDao {
  private final RoomDatabase __db;

  private final LocationCommonTypeConverters __locationCommonTypeConverters = new LocationCommonTypeConverters();

  private final EntityInsertionAdapter<DisneyGeofenceEntity> __insertionAdapterOfDisneyGeofenceEntity;

  private final EntityDeletionOrUpdateAdapter<DisneyGeofenceEntity> __deletionAdapterOfDisneyGeofenceEntity;

  private final EntityDeletionOrUpdateAdapter<DisneyGeofenceEntity> __updateAdapterOfDisneyGeofenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DisneyGeofenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisneyGeofenceEntity = new EntityInsertionAdapter<DisneyGeofenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint violation the statement aborts, and the exception leaves insertAll
        // before setTransactionSuccessful, so the whole batch rolls back.
        return "INSERT OR ABORT INTO `geofence_table` (`id`,`latitude`,`longitude`,`radius`,`transition_types`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DisneyGeofenceEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfDisneyGeofenceEntity = new EntityDeletionOrUpdateAdapter<DisneyGeofenceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `geofence_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DisneyGeofenceEntity entity) {
        // Deletion matches on id alone; the entity's other fields are ignored, so a stale copy
        // still deletes the row.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfDisneyGeofenceEntity = new EntityDeletionOrUpdateAdapter<DisneyGeofenceEntity>(__db) {
      @Override
      protected String createQuery() {
        // Both the new id (position 1) and the WHERE id (position 6) come from the same entity, so
        // an update never changes a row's key.
        return "UPDATE OR ABORT `geofence_table` SET `id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`transition_types` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DisneyGeofenceEntity entity) {
        bindEntity(statement, entity);
        // The WHERE id follows the five SET values; an entity whose id has no row updates nothing,
        // without error.
        statement.bindString(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM geofence_table";
      }
    };
  }

  private void bindEntity(SupportSQLiteStatement statement, DisneyGeofenceEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindDouble(2, entity.getLatitude());
    statement.bindDouble(3, entity.getLongitude());
    statement.bindDouble(4, entity.getRadius());
    // A null converter result is stored as SQL NULL, which getAll later rejects.
    final String _tmp = __locationCommonTypeConverters.fromListOfInt(entity.getTransitionTypes());
    if (_tmp == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmp);
    }
  }

  @Override
  public List<DisneyGeofenceEntity> getAll() {
    final String _sql = "Select id, latitude, longitude, radius, transition_types From geofence_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indexes follow the SELECT list order, so the query and these constants must change
      // together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLatitude = 1;
      final int _cursorIndexOfLongitude = 2;
      final int _cursorIndexOfRadius = 3;
      final int _cursorIndexOfTransitionTypes = 4;
      final List<DisneyGeofenceEntity> _result = new ArrayList<DisneyGeofenceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final List<Integer> _tmpTransitionTypes = __locationCommonTypeConverters.toListOfInt(
            _cursor.isNull(_cursorIndexOfTransitionTypes) ? null : _cursor.getString(_cursorIndexOfTransitionTypes));
        if (_tmpTransitionTypes == null) {
          // A row whose transition_types is NULL, or whose text the converter maps to null, fails
          // the whole read instead of being skipped.
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Integer>', but it was NULL.");
        }
        _result.add(new DisneyGeofenceEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getDouble(_cursorIndexOfLatitude),
            _cursor.getDouble(_cursorIndexOfLongitude),
            _cursor.getFloat(_cursorIndexOfRadius),
            _tmpTransitionTypes));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when the converter or the null
      // check throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<DisneyGeofenceEntity> geofences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one compiled statement; an empty list inserts nothing and still
      // commits.
      __insertionAdapterOfDisneyGeofenceEntity.insert(geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DisneyGeofenceEntity geofence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDisneyGeofenceEntity.handle(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<DisneyGeofenceEntity> geofences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are updated one by one inside one transaction, so a failure undoes the earlier
      // updates.
      __updateAdapterOfDisneyGeofenceEntity.handleMultiple(geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DisneyGeofenceEntity geofence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDisneyGeofenceEntity.handle(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<DisneyGeofenceEntity> geofences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDisneyGeofenceEntity.handleMultiple(geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<DisneyGeofenceEntity> geofences) {
    __db.beginTransaction();
    try {
      // The interface's default upsert runs inside this transaction; any DAO writes it makes join
      // it and commit or roll back as one unit.
      DisneyGeofenceDao.super.upsert(geofences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<String> geofenceIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM geofence_table WHERE id IN (");
    // Appends one placeholder per id, so three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, geofenceIds.size());
    _stringBuilder.append(")");
    // Compiled on every call because the placeholder count depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : geofenceIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement comes from the cache and goes back in the outer finally, so it is
    // released even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: the DAO creates its own LocationCommonTypeConverters and needs none supplied by the
    // database.
    return Collections.emptyList();
  }
}
