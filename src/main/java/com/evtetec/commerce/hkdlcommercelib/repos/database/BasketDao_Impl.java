/*
 * Stores the basket in three tables through Room: lines in BasketItemEntity, their option groups
 * in item_option_group_entity and the options of each group in item_option_entity. Inserts run
 * through EntityInsertionAdapters with INSERT OR REPLACE and return the row id. Updates and
 * deletes go through execute, which binds its arguments in order and expands lists, while reads
 * turn cursor rows into entities. The with-options reads walk from line to groups to options
 * inside one transaction. A line moves between states through its isMarkAsDeleted, isAvailable and
 * isReady flags and its referenceId, which the update and delete queries filter on within one
 * listingsId or a list of row ids.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity;
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity;
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionEntity;
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntity;
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntityWithItemOptionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The BasketDao that HKDLCommerceDatabase_Impl hands out, in place of the one Room's annotation
 * processor makes (not part of this build): each DAO method runs its query on the tables that
 * HKDLCommerceDatabase_Impl creates, and the relations (basket line, its option groups, their
 * options) are read in one transaction.
 */
public final class BasketDao_Impl implements BasketDao {
  /**
   * The database that every statement, cursor and transaction below runs on.
   */
  private final RoomDatabase __db;

  /**
   * Turns showtime between Date and the Long stored in its column, both when writing and when
   * reading.
   */
  private final CommerceRoomConverter __commerceRoomConverter = new CommerceRoomConverter();

  /**
   * One insertion adapter per table, each built once in the constructor on __db.
   */
  private final EntityInsertionAdapter<BasketItemEntity> __insertionAdapterOfBasketItemEntity;

  private final EntityInsertionAdapter<ItemOptionGroupEntity> __insertionAdapterOfItemOptionGroupEntity;

  private final EntityInsertionAdapter<ItemOptionEntity> __insertionAdapterOfItemOptionEntity;

  public BasketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketItemEntity = new EntityInsertionAdapter<BasketItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite picks a new row id: an entity with id
        // 0 is added under a fresh id, while one with id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `BasketItemEntity` (`id`,`productId`,`quantity`,`poi`,`eventID`,`showtime`,`isAvailable`,`listingsId`,`isMarkAsDeleted`,`isReady`,`referenceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BasketItemEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getProductId());
        stmt.bindLong(3, entity.getQuantity());
        stmt.bindString(4, entity.getPoi());
        stmt.bindLong(5, entity.getEventID());
        // The converter's Long is stored, or NULL when it gives null.
        bindNullableLong(stmt, 6, __commerceRoomConverter.fromDate(entity.getShowtime()));
        // Booleans are stored as 1 or 0, which is what the WHERE clauses below compare against.
        stmt.bindLong(7, entity.isAvailable() ? 1 : 0);
        stmt.bindString(8, entity.getListingsId());
        stmt.bindLong(9, entity.isMarkAsDeleted() ? 1 : 0);
        stmt.bindLong(10, entity.isReady() ? 1 : 0);
        bindNullableString(stmt, 11, entity.getReferenceId());
      }
    };
    this.__insertionAdapterOfItemOptionGroupEntity = new EntityInsertionAdapter<ItemOptionGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same nullif rule: a group id of 0 makes a new group row.
        return "INSERT OR REPLACE INTO `item_option_group_entity` (`item_option_group_entity_id`,`basket_item_entity_id`,`parent_item_id`,`parent_item_option_group_id`,`parent_item_option_entity_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemOptionGroupEntity entity) {
        stmt.bindLong(1, entity.getItemOptionGroupEntityId());
        stmt.bindLong(2, entity.getBasketItemEntityId());
        stmt.bindString(3, entity.getParentItemId());
        stmt.bindString(4, entity.getParentItemOptionGroupId());
        bindNullableLong(stmt, 5, entity.getParentItemOptionEntityId());
      }
    };
    this.__insertionAdapterOfItemOptionEntity = new EntityInsertionAdapter<ItemOptionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `item_option_entity` (`item_option_entity_id`,`item_option_group_entity_id`,`item_option_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemOptionEntity entity) {
        stmt.bindLong(1, entity.getItemOptionEntityId());
        stmt.bindLong(2, entity.getItemOptionGroupEntityId());
        stmt.bindString(3, entity.getItemOptionId());
      }
    };
  }

  /**
   * Binds NULL for a null value, since a null would fail when unboxed for bindLong.
   */
  private static void bindNullableLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * The same for strings: a null referenceId goes in as NULL.
   */
  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /** "?,?,?" for a list of n values. */
  private static String placeholders(int n) {
    StringBuilder sb = new StringBuilder();
    // For n = 3 the loop appends ?, then ,? twice; for n = 0 it appends nothing.
    for (int i = 0; i < n; i++) {
      sb.append(i == 0 ? "?" : ",?");
    }
    return sb.toString();
  }

  @Override
  public long insertBasketItemEntity(BasketItemEntity basketItemEntity) {
    // Inserts are blocking and must not run inside a suspending transaction; each runs in its own
    // transaction and returns the row id of the inserted or replaced row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBasketItemEntity.insertAndReturnId(basketItemEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertItemOptionGroupEntity(ItemOptionGroupEntity itemOptionGroupEntity) {
    // Returns the group's row id, which queryOptions later matches option rows against.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemOptionGroupEntity.insertAndReturnId(itemOptionGroupEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertItemOptionEntity(ItemOptionEntity itemOptionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfItemOptionEntity.insertAndReturnId(itemOptionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /** Runs an UPDATE or DELETE with its arguments bound in order (lists expand to their values). */
  private void execute(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    int _index = 1;
    // Arguments bind in the order given and must match the order of the ? marks in the SQL, and a
    // List takes one slot per element. For updateTimeslotByEntityIds with ids [4, 7], eventId
    // binds to 1, showtime to 2 and the ids to 3 and 4.
    for (Object arg : args) {
      if (arg instanceof List) {
        for (Object item : (List<?>) arg) {
          // List elements and other non-String values must be Numbers, and they are bound as
          // longs.
          _stmt.bindLong(_index++, ((Number) item).longValue());
        }
      } else if (arg instanceof String) {
        _stmt.bindString(_index++, (String) arg);
      } else if (arg == null) {
        _stmt.bindNull(_index++);
      } else {
        _stmt.bindLong(_index++, ((Number) arg).longValue());
      }
    }
    // The statement is compiled and bound first, then executed in a transaction that ends in
    // finally, committing only when no exception came before setTransactionSuccessful.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<BasketItemEntity> queryBasketItems(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    // With no arguments the varargs array is empty and the query has no bindings.
    final Cursor _cursor = __db.query(sql, args);
    try {
      final List<BasketItemEntity> _result = new ArrayList<>(_cursor.getCount());
      // Column indexes are looked up once by name; a missing column throws before any row is read.
      final int _id = _cursor.getColumnIndexOrThrow("id");
      final int _productId = _cursor.getColumnIndexOrThrow("productId");
      final int _quantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _poi = _cursor.getColumnIndexOrThrow("poi");
      final int _eventID = _cursor.getColumnIndexOrThrow("eventID");
      final int _showtime = _cursor.getColumnIndexOrThrow("showtime");
      final int _isAvailable = _cursor.getColumnIndexOrThrow("isAvailable");
      final int _listingsId = _cursor.getColumnIndexOrThrow("listingsId");
      final int _isMarkAsDeleted = _cursor.getColumnIndexOrThrow("isMarkAsDeleted");
      final int _isReady = _cursor.getColumnIndexOrThrow("isReady");
      final int _referenceId = _cursor.getColumnIndexOrThrow("referenceId");
      while (_cursor.moveToNext()) {
        // A NULL showtime column passes null to the converter rather than reading as 0.
        final Date _showtimeValue = __commerceRoomConverter.toDate(
            _cursor.isNull(_showtime) ? null : _cursor.getLong(_showtime));
        // Arguments follow the constructor order of BasketItemEntity: 0/1 columns become booleans
        // and a NULL referenceId stays null.
        _result.add(new BasketItemEntity(_cursor.getInt(_id), _cursor.getString(_productId),
            _cursor.getInt(_quantity), _cursor.getString(_poi), _cursor.getInt(_eventID),
            _showtimeValue, _cursor.getInt(_isAvailable) != 0, _cursor.getString(_listingsId),
            _cursor.getInt(_isMarkAsDeleted) != 0, _cursor.getInt(_isReady) != 0,
            _cursor.isNull(_referenceId) ? null : _cursor.getString(_referenceId)));
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even when a column lookup throws.
      _cursor.close();
    }
  }

  /** Each basket line with its option groups and their options, read in one transaction. */
  private List<BasketItemWithItemOptionGroupEntity> queryWithOptions(String sql, Object... args) {
    // The transaction keeps lines, groups and options from one consistent state. The number of
    // queries grows with the data: two lines with three groups each take 1 + 2 + 6 = 9 queries.
    __db.beginTransaction();
    try {
      final List<BasketItemWithItemOptionGroupEntity> _result = new ArrayList<>();
      for (BasketItemEntity item : queryBasketItems(sql, args)) {
        _result.add(new BasketItemWithItemOptionGroupEntity(item, queryGroups(item.getId())));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<ItemOptionGroupEntityWithItemOptionEntity> queryGroups(int basketItemEntityId) {
    final List<ItemOptionGroupEntity> _groups = new ArrayList<>();
    // The groups are read into a list and this cursor is closed before any option query, so only
    // one cursor is open at a time.
    final Cursor _cursor = __db.query("SELECT * FROM `item_option_group_entity` WHERE `basket_item_entity_id` = ?",
        new Object[] {basketItemEntityId});
    try {
      final int _groupId = _cursor.getColumnIndexOrThrow("item_option_group_entity_id");
      final int _basketId = _cursor.getColumnIndexOrThrow("basket_item_entity_id");
      final int _parentItemId = _cursor.getColumnIndexOrThrow("parent_item_id");
      final int _parentGroupId = _cursor.getColumnIndexOrThrow("parent_item_option_group_id");
      final int _parentOptionId = _cursor.getColumnIndexOrThrow("parent_item_option_entity_id");
      while (_cursor.moveToNext()) {
        // A NULL parent option id stays null rather than reading as 0.
        _groups.add(new ItemOptionGroupEntity(_cursor.getLong(_groupId), _cursor.getInt(_basketId),
            _cursor.getString(_parentItemId), _cursor.getString(_parentGroupId),
            _cursor.isNull(_parentOptionId) ? null : _cursor.getLong(_parentOptionId)));
      }
    } finally {
      _cursor.close();
    }
    // Each group is paired with its options; a group with no options gets an empty list.
    final List<ItemOptionGroupEntityWithItemOptionEntity> _result = new ArrayList<>(_groups.size());
    for (ItemOptionGroupEntity group : _groups) {
      _result.add(new ItemOptionGroupEntityWithItemOptionEntity(group,
          queryOptions(group.getItemOptionGroupEntityId())));
    }
    return _result;
  }

  private List<ItemOptionEntity> queryOptions(long itemOptionGroupEntityId) {
    final List<ItemOptionEntity> _result = new ArrayList<>();
    final Cursor _cursor = __db.query("SELECT * FROM `item_option_entity` WHERE `item_option_group_entity_id` = ?",
        new Object[] {itemOptionGroupEntityId});
    try {
      final int _optionId = _cursor.getColumnIndexOrThrow("item_option_entity_id");
      final int _groupId = _cursor.getColumnIndexOrThrow("item_option_group_entity_id");
      final int _itemOptionId = _cursor.getColumnIndexOrThrow("item_option_id");
      while (_cursor.moveToNext()) {
        _result.add(new ItemOptionEntity(_cursor.getLong(_optionId), _cursor.getLong(_groupId),
            _cursor.getString(_itemOptionId)));
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  private int queryCount(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(sql, args);
    try {
      // The count is the first column of the first row, or 0 when there is no row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Turns a list into an Object[] that is passed as the whole varargs array, so each id becomes
   * its own argument for __db.query, which does not expand lists the way execute does.
   */
  private static Object[] ids(List<? extends Number> ids) {
    return ids.toArray();
  }

  @Override
  public void removeAll(String listingsId) {
    // Only lines that are neither marked deleted nor unavailable are removed; marked and
    // unavailable lines of the listing stay for the calls below.
    execute("DELETE FROM BasketItemEntity WHERE listingsId = ? AND isMarkAsDeleted = 0 AND isAvailable = 1", listingsId);
  }

  @Override
  public void removeMarkAsDeletedBasketItems(String listingsId) {
    // Removes the lines of the listing that markBasketItemsAsDeleted flagged.
    execute("DELETE FROM BasketItemEntity WHERE listingsId = ? AND isMarkAsDeleted = 1", listingsId);
  }

  @Override
  public List<BasketItemEntity> basketList(String listingsId) {
    return queryBasketItems("SELECT * FROM BasketItemEntity WHERE listingsId = ?", listingsId);
  }

  @Override
  public List<BasketItemEntity> allBasketList() {
    // Returns every line of every listing, whatever its flags.
    return queryBasketItems("SELECT * FROM BasketItemEntity");
  }

  @Override
  public List<BasketItemEntity> product(String listingsId, String productId) {
    return queryBasketItems("SELECT * FROM BasketItemEntity WHERE listingsId = ? AND productId = ?", listingsId, productId);
  }

  @Override
  public List<BasketItemWithItemOptionGroupEntity> getBasketItemsWithOptions(String listingsId) {
    return queryWithOptions("SELECT * FROM BasketItemEntity WHERE listingsId = ?", listingsId);
  }

  @Override
  public List<BasketItemWithItemOptionGroupEntity> getBasketItemWithOptions(String listingsId, String productId) {
    return queryWithOptions("SELECT * FROM BasketItemEntity WHERE listingsId = ? AND productId = ?", listingsId, productId);
  }

  @Override
  public List<BasketItemWithItemOptionGroupEntity> getBasketItemWithOptionsByIds(List<Integer> basketEntityIds) {
    // ids spreads the ids as separate arguments, one per placeholder.
    return queryWithOptions("SELECT * FROM BasketItemEntity WHERE id IN (" + placeholders(basketEntityIds.size()) + ")",
        ids(basketEntityIds));
  }

  @Override
  public List<BasketItemWithItemOptionGroupEntity> getNotReadyBasketItemsWithOptions() {
    // Lines that are not marked deleted, are available and have no referenceId yet, across all
    // listings.
    return queryWithOptions("SELECT * FROM BasketItemEntity WHERE isMarkAsDeleted = 0 AND isAvailable = 1 AND referenceId is null");
  }

  @Override
  public void setBasketItemsReady(String listingsId) {
    // In the listing, unmarked lines with a referenceId become ready; lines without one are left
    // as they are.
    execute("UPDATE BasketItemEntity SET isMarkAsDeleted = 0, isReady = 1 WHERE isMarkAsDeleted = 0 AND referenceId is not null AND listingsId = ?", listingsId);
  }

  @Override
  public void resetNotReadyBasketItems(String listingsId) {
    // Marked lines without a referenceId are unmarked and set not ready; marked lines that have
    // one stay marked.
    execute("UPDATE BasketItemEntity SET isMarkAsDeleted = 0, isReady = 0 WHERE isMarkAsDeleted = 1 AND referenceId is null AND listingsId = ?", listingsId);
  }

  @Override
  public void resetMarkAsDeletedBasketItems(String listingsId) {
    // Unmarks every marked line of the listing, leaving isReady unchanged.
    execute("UPDATE BasketItemEntity SET isMarkAsDeleted = 0 WHERE isMarkAsDeleted = 1 AND listingsId = ?", listingsId);
  }

  @Override
  public void updateReferenceIdByEntityIds(List<Integer> basketItemEntityIds, String referenceId) {
    // referenceId comes first so it binds to its ? before the IN list.
    execute("UPDATE BasketItemEntity SET referenceId = ? WHERE id IN (" + placeholders(basketItemEntityIds.size()) + ")",
        referenceId, basketItemEntityIds);
  }

  @Override
  public void removeItemOptionGroupEntityByIds(List<Long> itemOptionGroupEntityIds) {
    // Deletes the option rows whose group id is in the list; execute expands the list into the
    // placeholders.
    execute("DELETE FROM item_option_entity WHERE item_option_group_entity_id in (" + placeholders(itemOptionGroupEntityIds.size()) + ")",
        itemOptionGroupEntityIds);
  }

  @Override
  public void markBasketItemsAsDeleted(List<Integer> basketItemEntityIds) {
    // A soft delete: the lines stay until removeMarkAsDeletedBasketItems deletes them or a reset
    // unmarks them.
    execute("UPDATE BasketItemEntity SET isMarkAsDeleted = 1 WHERE id IN (" + placeholders(basketItemEntityIds.size()) + ")",
        basketItemEntityIds);
  }

  @Override
  public void removeItems(List<Integer> basketItemEntityIds) {
    execute("DELETE FROM BasketItemEntity WHERE id IN (" + placeholders(basketItemEntityIds.size()) + ")",
        basketItemEntityIds);
  }

  @Override
  public void updateUnavailableEntities(List<Integer> entityIds) {
    // Flags lines as unavailable; removeAll then skips them and removeUnavailableItems deletes
    // them.
    execute("UPDATE BasketItemEntity SET isAvailable = 0 where id in (" + placeholders(entityIds.size()) + ")", entityIds);
  }

  @Override
  public void removeUnavailableItems(String listingsId) {
    execute("DELETE FROM BasketItemEntity WHERE listingsId = ? AND isAvailable = 0", listingsId);
  }

  @Override
  public void updateTimeslotByEntityIds(List<Integer> basketItemEntityIds, int eventId, Date showtime) {
    // Sets one event and showtime on every listed line; the showtime is converted to its stored
    // Long first.
    execute("UPDATE BasketItemEntity SET eventID = ?, showtime = ? WHERE id IN (" + placeholders(basketItemEntityIds.size()) + ")",
        eventId, __commerceRoomConverter.fromDate(showtime), basketItemEntityIds);
  }

  @Override
  public int count(String listingsId) {
    // Counts lines, not units: a line with quantity 3 counts once.
    return queryCount("SELECT count(id) from BasketItemEntity WHERE listingsId = ?", listingsId);
  }

  @Override
  public int productCount(String listingsId, String productId) {
    return queryCount("SELECT count(id) FROM BasketItemEntity WHERE listingsId = ? AND productId = ?", listingsId, productId);
  }

  /**
   * This DAO declares no type converters to Room; CommerceRoomConverter is created directly above
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
