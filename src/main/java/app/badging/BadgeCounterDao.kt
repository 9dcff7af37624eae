package app.badging

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * subscriber is the primary key, so each query yields at most one row, and an insert for an
 * existing subscriber replaces the whole row, message included.
 */
@Dao
interface BadgeCounterDao {

    /**
     * Observe changes to the badge counter according to the subscriber e.g. BADGE_IN_VPW
     *
     * @param subscriber the subscriber key
     * @return a LiveData of the BadgeCounterEntity for the given subscriber
     */
    @Query("Select * from badge_counter where subscriber = :subscriber")
    fun observeBadgeCounter(subscriber: String): LiveData<BadgeCounterEntity?>

    /**
     * Get the BadgeCounterEntity having the subscriber key
     *
     * @param subscriber the subscriber key
     * @return a BadgeCounterEntity that contains the message for the given subscriber
     */
    @Query("Select * from badge_counter where subscriber = :subscriber")
    fun getBadgeCounter(subscriber: String): BadgeCounterEntity?

    /**
     * Inserts a BadgeCounterEntity with the given information
     *
     * @param badgeCounterEntity a BadgeCounterEntity containing the given information
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBadgeCounter(badgeCounterEntity: BadgeCounterEntity)
}
