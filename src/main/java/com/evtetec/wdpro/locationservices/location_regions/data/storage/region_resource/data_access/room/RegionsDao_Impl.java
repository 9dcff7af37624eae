/*
 * Implements `RegionsDao` on a `RoomDatabase` by storing `RegionEntity` objects as rows of
 * `region_table`, one row per region keyed by `region_id`. The constructor builds three statement
 * adapters and one shared statement: insert-or-replace, delete by id, update by id, and
 * delete-all. Each write method runs its adapter inside a transaction that commits only if
 * `setTransactionSuccessful` is reached; otherwise `endTransaction` rolls it back. Structured
 * fields such as the polygon, entrance point, parent ids, beacons, level, identifier map and
 * monitoring policies are turned into strings by two converter objects when written.
 * `getAllRegions` turns them back into objects when rows are read.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evtetec.wdpro.locationservices.location_core.common.room.LocationCommonTypeConverters;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPointData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.GeoPolygonData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionBeaconData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.RegionLevelData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigMonitoringPolicyData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientMonitoringPolicyPrecisionData;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class RegionsDao_Impl implements RegionsDao {
  /**
   * Every statement in this class runs on this database. Its transactions are what make each batch
   * method all-or-nothing.
   */
  private final RoomDatabase __db;

  /**
   * Uses `INSERT OR REPLACE`, so inserting an entity whose `region_id` already exists overwrites
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<RegionEntity> __insertionAdapterOfRegionEntity;

  private final EntityDeletionOrUpdateAdapter<RegionEntity> __deletionAdapterOfRegionEntity;

  private final EntityDeletionOrUpdateAdapter<RegionEntity> __updateAdapterOfRegionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRegions;

  /**
   * The converters are created here, once per dao instance, and shared by every bind and read.
   * Because this class builds them itself, `getRequiredConverters` has nothing to list.
   */
  private final LocationCommonTypeConverters __locationCommonTypeConverters = new LocationCommonTypeConverters();

  private final RegionTypeConverters __regionTypeConverters = new RegionTypeConverters();

  public RegionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegionEntity = new EntityInsertionAdapter<RegionEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders are filled by index 1 to 15 in `bind` below, in exactly this
        // column order. Adding, removing or reordering a column means changing the column list,
        // the bind indexes and the cursor reads in `getAllRegions` together.
        return "INSERT OR REPLACE INTO `region_table` (`region_id`,`region_name`,`service_time_stamp`,`abandonTimeoutMinutes`,`capacity`,`distance`,`geo_polygon`,`guest_entrance`,`parent_region_ids`,`region_beacon_data`,`region_level`,`source_id`,`third_party_identifiers`,`monitoring_policy_precision`,`custom_monitoring_policy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RegionEntity entity) {
        // Nullable strings are bound with `bindNull` when absent, so a null id or name is stored
        // as SQL NULL rather than as text.
        if (entity.getRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegionName());
        }
        // The timestamp is converted to a long and bound with no null branch, unlike the string
        // columns. This column therefore always receives a numeric value on insert.
        statement.bindLong(3, __locationCommonTypeConverters.toTimestamp(entity.getServiceTimeStamp()));
        // Int and double fields are primitives, so they are bound directly and can never be NULL.
        statement.bindLong(4, entity.getAbandonTimeoutMinutes());
        statement.bindLong(5, entity.getCapacity());
        statement.bindDouble(6, entity.getDistance());
        // Each structured field is first turned into a string by a converter. Whenever the
        // converter returns null, the column is stored as NULL.
        final String _tmp_1 = __regionTypeConverters.fromGeoPolygonData(entity.getGeoPolygon());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __regionTypeConverters.fromGeoPointData(entity.getGuestEntrance());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        // Parent ids and the identifier map use the location-wide converters; the region-specific
        // types use `__regionTypeConverters`.
        final String _tmp_3 = __locationCommonTypeConverters.fromListOfString(entity.getParentRegionIds());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __regionTypeConverters.fromRegionBeaconDataList(entity.getRegionBeacons());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __regionTypeConverters.fromRegionLevelData(entity.getRegionLevel());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (entity.getSourceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSourceId());
        }
        final String _tmp_6 = __locationCommonTypeConverters.fromMap(entity.getThirdPartyIdentifiers());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        final String _tmp_7 = __regionTypeConverters.fromMonitoringPolicyPrecision(entity.getMonitoringPolicyPrecision());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = __regionTypeConverters.fromCustomMonitoringPolicy(entity.getCustomMonitoringPolicy());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
      }
    };
    this.__deletionAdapterOfRegionEntity = new EntityDeletionOrUpdateAdapter<RegionEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on `region_id` only. All other fields of the entity passed in are ignored, and a
        // region that is not in the table deletes nothing.
        return "DELETE FROM `region_table` WHERE `region_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RegionEntity entity) {
        if (entity.getRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRegionId());
        }
      }
    };
    this.__updateAdapterOfRegionEntity = new EntityDeletionOrUpdateAdapter<RegionEntity>(__db) {
      @Override
      public String createQuery() {
        // The sixteenth placeholder is the WHERE key. It is bound from the same `getRegionId` as
        // the first placeholder, so this update can never change a row's id. `OR ABORT` makes a
        // constraint conflict abort the statement, which then fails the surrounding transaction.
        return "UPDATE OR ABORT `region_table` SET `region_id` = ?,`region_name` = ?,`service_time_stamp` = ?,`abandonTimeoutMinutes` = ?,`capacity` = ?,`distance` = ?,`geo_polygon` = ?,`guest_entrance` = ?,`parent_region_ids` = ?,`region_beacon_data` = ?,`region_level` = ?,`source_id` = ?,`third_party_identifiers` = ?,`monitoring_policy_precision` = ?,`custom_monitoring_policy` = ? WHERE `region_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RegionEntity entity) {
        if (entity.getRegionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRegionId());
        }
        if (entity.getRegionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRegionName());
        }
        statement.bindLong(3, __locationCommonTypeConverters.toTimestamp(entity.getServiceTimeStamp()));
        statement.bindLong(4, entity.getAbandonTimeoutMinutes());
        statement.bindLong(5, entity.getCapacity());
        statement.bindDouble(6, entity.getDistance());
        final String _tmp_1 = __regionTypeConverters.fromGeoPolygonData(entity.getGeoPolygon());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __regionTypeConverters.fromGeoPointData(entity.getGuestEntrance());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __locationCommonTypeConverters.fromListOfString(entity.getParentRegionIds());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __regionTypeConverters.fromRegionBeaconDataList(entity.getRegionBeacons());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __regionTypeConverters.fromRegionLevelData(entity.getRegionLevel());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        if (entity.getSourceId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSourceId());
        }
        final String _tmp_6 = __locationCommonTypeConverters.fromMap(entity.getThirdPartyIdentifiers());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_6);
        }
        final String _tmp_7 = __regionTypeConverters.fromMonitoringPolicyPrecision(entity.getMonitoringPolicyPrecision());
        if (_tmp_7 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_7);
        }
        final String _tmp_8 = __regionTypeConverters.fromCustomMonitoringPolicy(entity.getCustomMonitoringPolicy());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        // Binding the key from the same getter as index 1 is what keeps the SET and WHERE values
        // of `region_id` identical.
        if (entity.getRegionId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRegionId());
        }
      }
    };
    // One compiled `DELETE` is shared across calls: `deleteAllRegions` acquires it before use and
    // releases it afterwards.
    this.__preparedStmtOfDeleteAllRegions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM region_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRegions(final List<RegionEntity> regions) {
    // Fails fast if this blocking call is made while a suspending (coroutine) transaction is open
    // on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. If any insert throws, `setTransactionSuccessful` is
      // skipped and `endTransaction` rolls back every row of the batch. An empty list commits
      // nothing.
      __insertionAdapterOfRegionEntity.insert(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplaceAllRegions(final List<RegionEntity> regions) {
    // Runs the default method of `RegionsDao` inside an outer transaction. Every write that
    // default makes, including ones that open their own nested transactions, therefore commits or
    // rolls back as one unit.
    __db.beginTransaction();
    try {
      RegionsDao.super.insertOrReplaceAllRegions(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRegion(final RegionEntity region) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of deleted rows, which is discarded here, so callers cannot
      // tell whether the region existed.
      __deletionAdapterOfRegionEntity.handle(region);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllRegions(final List<RegionEntity> regions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id. Entities with no matching row change nothing, and a
      // conflict on any one of them rolls back the whole list.
      __updateAdapterOfRegionEntity.handleMultiple(regions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRegion(final RegionEntity region) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as `updateAllRegions`, but for a single entity.
      __updateAdapterOfRegionEntity.handle(region);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRegions() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in `finally` after
    // `endTransaction`, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRegions.acquire();
    __db.beginTransaction();
    try {
      // Removes every row unconditionally. On an empty table this is a no-op that still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRegions.release(_stmt);
    }
  }

  @Override
  public List<RegionEntity> getAllRegions() {
    final String _sql = "SELECT * FROM region_table";
    // The query has no bound arguments, hence the argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and the lookup throws if a
      // column is missing. `SELECT *` must therefore return all fifteen columns.
      final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "region_id");
      final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "region_name");
      final int _cursorIndexOfServiceTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "service_time_stamp");
      final int _cursorIndexOfAbandonTimeoutMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTimeoutMinutes");
      final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfGeoPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_polygon");
      final int _cursorIndexOfGuestEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_entrance");
      final int _cursorIndexOfParentRegionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_region_ids");
      final int _cursorIndexOfRegionBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "region_beacon_data");
      final int _cursorIndexOfRegionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "region_level");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfThirdPartyIdentifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "third_party_identifiers");
      final int _cursorIndexOfMonitoringPolicyPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "monitoring_policy_precision");
      final int _cursorIndexOfCustomMonitoringPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_monitoring_policy");
      // The list is sized to the row count, so an empty table yields an empty list, not null.
      final List<RegionEntity> _result = new ArrayList<RegionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RegionEntity _item;
        final String _tmpRegionId;
        // Nullable text columns are checked with `isNull` first, so SQL NULL comes back as Java
        // null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfRegionId)) {
          _tmpRegionId = null;
        } else {
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        }
        final String _tmpRegionName;
        if (_cursor.isNull(_cursorIndexOfRegionName)) {
          _tmpRegionName = null;
        } else {
          _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        }
        final Date _tmpServiceTimeStamp;
        final long _tmp;
        // No null check is made for the timestamp. The long read here goes straight to
        // `fromTimestamp`, relying on inserts always binding a number to this column.
        _tmp = _cursor.getLong(_cursorIndexOfServiceTimeStamp);
        _tmpServiceTimeStamp = __locationCommonTypeConverters.fromTimestamp(_tmp);
        final int _tmpAbandonTimeoutMinutes;
        // Primitive columns are read directly with no null handling, matching how they are bound
        // on write.
        _tmpAbandonTimeoutMinutes = _cursor.getInt(_cursorIndexOfAbandonTimeoutMinutes);
        final int _tmpCapacity;
        _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final GeoPolygonData _tmpGeoPolygon;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGeoPolygon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGeoPolygon);
        }
        // Each converter receives the raw string, or null for a NULL column. The object it
        // returns, including its handling of null, becomes the entity field unchanged.
        _tmpGeoPolygon = __regionTypeConverters.toGeoPolygonData(_tmp_1);
        final GeoPointData _tmpGuestEntrance;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfGuestEntrance)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfGuestEntrance);
        }
        _tmpGuestEntrance = __regionTypeConverters.toGeoPointData(_tmp_2);
        final List<String> _tmpParentRegionIds;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfParentRegionIds)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfParentRegionIds);
        }
        _tmpParentRegionIds = __locationCommonTypeConverters.toListOfString(_tmp_3);
        final List<RegionBeaconData> _tmpRegionBeacons;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRegionBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfRegionBeacons);
        }
        _tmpRegionBeacons = __regionTypeConverters.toRegionBeaconDataList(_tmp_4);
        final RegionLevelData _tmpRegionLevel;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRegionLevel)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRegionLevel);
        }
        _tmpRegionLevel = __regionTypeConverters.toRegionLevelData(_tmp_5);
        final String _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        final Map<String, String> _tmpThirdPartyIdentifiers;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfThirdPartyIdentifiers)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfThirdPartyIdentifiers);
        }
        _tmpThirdPartyIdentifiers = __locationCommonTypeConverters.toMap(_tmp_6);
        final ClientMonitoringPolicyPrecisionData _tmpMonitoringPolicyPrecision;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfMonitoringPolicyPrecision)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfMonitoringPolicyPrecision);
        }
        _tmpMonitoringPolicyPrecision = __regionTypeConverters.toMonitoringPolicyPrecision(_tmp_7);
        final ClientConfigMonitoringPolicyData _tmpCustomMonitoringPolicy;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCustomMonitoringPolicy)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCustomMonitoringPolicy);
        }
        _tmpCustomMonitoringPolicy = __regionTypeConverters.toCustomMonitoringPolicy(_tmp_8);
        // The constructor arguments follow the table's column order. A mismatch between the two
        // would silently swap fields of the same type, such as the region id and the source id.
        _item = new RegionEntity(_tmpRegionId,_tmpRegionName,_tmpServiceTimeStamp,_tmpAbandonTimeoutMinutes,_tmpCapacity,_tmpDistance,_tmpGeoPolygon,_tmpGuestEntrance,_tmpParentRegionIds,_tmpRegionBeacons,_tmpRegionLevel,_tmpSourceId,_tmpThirdPartyIdentifiers,_tmpMonitoringPolicyPrecision,_tmpCustomMonitoringPolicy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The `finally` block closes the cursor and releases the query even if a converter throws
      // mid-loop. In that case the partly built list is discarded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the converters this dao needs are the instances it creates
   * itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
