/*
 * Room-style queries that read one badge-counter row by subscriber, either as observable LiveData
 * or directly, plus an insert that overwrites any existing row.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

interface BadgeCounterDao {

    @Query("SELECT * FROM BadgeCounter WHERE subscriber = :subscriber")
    fun getBadgeCounterById(subscriber: String): LiveData<BadgeCounterEntity>

    /**
     * Runs on the calling thread and returns null when no row matches.
     */
    @Query("SELECT * FROM BadgeCounter WHERE subscriber = :subscriber")
    fun getBadgeCounter(subscriber: String): BadgeCounterEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBadgeCounter(badgeCounterEntity: BadgeCounterEntity)

}
