/*
 * Room data access for locally stored basket items and their option groups and options, keyed by
 * listingsId. Items move through flags. markBasketItemsAsDeleted sets isDeleted, and
 * updateReferenceIdByEntityIds fills referenceId. The two combined default methods then either
 * commit a round (drop marked rows, mark referenced rows ready) or roll the flags back. Queries
 * that return BasketItemWithItemOptionGroupEntity run under @Transaction, so each item row and its
 * related rows are read consistently.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionEntity
import com.evtetec.commerce.hkdlcommercelib.models.database.ItemOptionGroupEntity
import java.util.Date

@Dao
interface BasketDao {

    /**
     * REPLACE means inserting a row whose primary key already exists overwrites that row; the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBasketItemEntity(basketItemEntity: BasketItemEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemOptionGroupEntity(itemOptionGroupEntity: ItemOptionGroupEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemOptionEntity(itemOptionEntity: ItemOptionEntity): Long

    /**
     * Clears only the listing's active rows. Rows flagged isDeleted or isUnavailable survive and
     * are removed by removeMarkAsDeletedBasketItems and removeUnavailableItems.
     */
    @Query("DELETE FROM BasketItemEntity WHERE listingsId = :listingsId AND isDeleted = 0 AND isUnavailable = 0")
    fun removeAll(listingsId: String)

    @Query("DELETE FROM BasketItemEntity WHERE listingsId = :listingsId AND isDeleted = 1")
    fun removeMarkAsDeletedBasketItems(listingsId: String)

    @Query("SELECT * FROM BasketItemEntity WHERE listingsId = :listingsId")
    fun basketList(listingsId: String) : List<BasketItemEntity>

    @Query("SELECT * FROM BasketItemEntity")
    fun allBasketList() : List<BasketItemEntity>

    @Query("SELECT * FROM BasketItemEntity WHERE listingsId = :listingsId AND product = :productId")
    fun product(listingsId: String, productId: String) : List<BasketItemEntity>

    @Transaction
    @Query("SELECT * FROM BasketItemEntity WHERE listingsId = :listingsId")
    fun getBasketItemsWithOptions(listingsId: String): List<BasketItemWithItemOptionGroupEntity>

    @Transaction
    @Query("SELECT * FROM BasketItemEntity WHERE listingsId = :listingsId AND product = :productId")
    fun getBasketItemWithOptions(listingsId: String, productId: String): List<BasketItemWithItemOptionGroupEntity>

    @Transaction
    @Query("SELECT * FROM BasketItemEntity WHERE id IN (:basketEntityIds)")
    fun getBasketItemWithOptionsByIds(basketEntityIds: List<Int>): List<BasketItemWithItemOptionGroupEntity>

    /**
     * Spans every listing and picks rows that still have no referenceId. Once
     * updateReferenceIdByEntityIds fills it, a row drops out of this list and becomes eligible for
     * setBasketItemsReady.
     */
    @Transaction
    @Query("SELECT * FROM BasketItemEntity WHERE isDeleted = 0 AND isUnavailable = 0 AND referenceId is null")
    fun getNotReadyBasketItemsWithOptions(): List<BasketItemWithItemOptionGroupEntity>

    /**
     * The WHERE clause already guarantees isDeleted = 0, so in effect only isReady changes.
     */
    @Transaction
    @Query("UPDATE BasketItemEntity SET isDeleted = 0, isReady = 1 WHERE isDeleted = 0 AND referenceId is not null AND listingsId = :listingsId")
    fun setBasketItemsReady(listingsId: String)

    /**
     * Marked rows are deleted first. setBasketItemsReady only touches unmarked rows anyway, so
     * every row left afterwards has isDeleted = 0.
     */
    fun updateBasketItemsIfCalculateSuccess(listingsId: String) {
        removeMarkAsDeletedBasketItems(listingsId)
        setBasketItemsReady(listingsId)
    }

    @Transaction
    @Query("UPDATE BasketItemEntity SET isDeleted = 0, isReady = 0 WHERE isDeleted = 1 AND referenceId is null AND listingsId = :listingsId")
    fun resetNotReadyBasketItems(listingsId: String)

    @Transaction
    @Query("UPDATE BasketItemEntity SET isDeleted = 0 WHERE isDeleted = 1 AND listingsId = :listingsId")
    fun resetMarkAsDeletedBasketItems(listingsId: String)

    /**
     * Order matters here. resetMarkAsDeletedBasketItems clears isDeleted on every marked row, so
     * running it first would leave resetNotReadyBasketItems nothing to match, and isReady would
     * not be cleared. Example: a marked row with a null referenceId ends with isDeleted 0 and
     * isReady 0. A marked row with referenceId "r1" is skipped by the first query and only gets
     * isDeleted 0.
     */
    fun resetBasketItems(listingsId: String){
        resetNotReadyBasketItems(listingsId)
        resetMarkAsDeletedBasketItems(listingsId)
    }

    /**
     * Also clears both refresh-failed flags, so assigning a referenceId starts those flags over
     * from 0.
     */
    @Query("UPDATE BasketItemEntity SET referenceId = :referenceId, isRefreshBasketReadyFailed = 0, isRefreshBasketReadyFailedRetried = 0 WHERE id IN (:basketItemEntityIds)")
    fun updateReferenceIdByEntityIds(basketItemEntityIds: List<Int>, referenceId: String)

    /**
     * Deletes the option rows whose groupId is in the list; the item_option_group_entity rows
     * themselves are not removed here.
     */
    @Query("DELETE FROM item_option_entity WHERE groupId in (:itemOptionGroupEntityIds)")
    fun removeItemOptionGroupEntityByIds(itemOptionGroupEntityIds: List<Long>)

    /**
     * Soft delete: rows stay until removeMarkAsDeletedBasketItems runs, and resetBasketItems can
     * undo the flag.
     */
    @Query("""
        UPDATE BasketItemEntity SET isDeleted = 1 WHERE id IN (:basketItemEntityIds)
    """)
    fun markBasketItemsAsDeleted(basketItemEntityIds: List<Int>)

    @Query("""
        DELETE FROM BasketItemEntity WHERE id IN (:basketItemEntityIds)
    """)
    fun removeItems(basketItemEntityIds: List<Int>)

    /**
     * Unavailable rows are skipped by removeAll and getNotReadyBasketItemsWithOptions, and only
     * removeUnavailableItems deletes them.
     */
    @Query("UPDATE BasketItemEntity SET isUnavailable = 1 where id in (:entityIds)")
    fun updateUnavailableEntities(entityIds: List<Int>)

    @Query("DELETE FROM BasketItemEntity WHERE listingsId = :listingsId AND isUnavailable = 1")
    fun removeUnavailableItems(listingsId: String)

    /**
     * showtime passes through CommerceRoomConverter, so it is stored as epoch milliseconds and a
     * null Date writes NULL.
     */
    @Query("UPDATE BasketItemEntity SET eventId = :eventId, showtime = :showtime"
    + " WHERE id IN (:basketItemEntityIds)")
    fun updateTimeslotByEntityIds(basketItemEntityIds: List<Int>, eventId: Int, showtime: Date?)

    /**
     * count(id) ignores the flags, so deleted and unavailable rows are included in the total.
     */
    @Query("SELECT count(id) from BasketItemEntity WHERE listingsId = :listingsId")
    fun count(listingsId: String) : Int

    @Query("SELECT count(id) FROM BasketItemEntity WHERE listingsId = :listingsId AND product = :productId")
    fun productCount(listingsId: String, productId: String) : Int
}
