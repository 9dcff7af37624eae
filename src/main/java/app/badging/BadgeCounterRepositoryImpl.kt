package app.badging

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import javax.inject.Inject

class BadgeCounterRepositoryImpl @Inject constructor(
    private val database: BadgeCounterDatabase,
    private val badgeCounterDao: BadgeCounterDao
) : BadgeCounterRepository {

    /**
     * These keys must match the literal strings in BadgeCounterViewModel, or its observers and
     * resets address different rows.
     */
    companion object {
        private const val STORED_BADGE_IN_BOTTOM_BAR = "BADGE_IN_BOTTOM_BAR"

        private const val STORED_BADGE_IN_VPW = "BADGE_IN_VPW"

        private const val STORED_BADGE_IN_ASYNC_MESSAGES = "BADGE_IN_ASYNC_MESSAGES"

        private const val STORED_BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON =
            "BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON"

        private const val STORED_BADGE_IN_NOTIFICATION_CENTER =
            "BADGE_IN_NOTIFICATION_CENTER"
    }

    /**
     * Updates the value of the badge and its message in the database with the given information
     *
     * @param subscriberId must not be null
     * @param messages must not be null
     * @param badgeMessageString
     */
    private fun insertBadgeCounter(
        subscriberId: String,
        messages: Int,
        badgeMessageString: String
    ) {
        val badgeCounterEntity = BadgeCounterEntity(
            subscriberId,
            messages,
            badgeMessageString
        )
        badgeCounterDao.insertBadgeCounter(badgeCounterEntity)
    }

    /**
     * Helper method to determine if the bottom bar hasn't any badges.
     *
     * @return true if no badges are present, false otherwise
     */
    private fun hasNoBadges(): Boolean {
        // A missing row counts as zero, and the bottom bar row itself is not consulted.
        val someValueFoundInAsyncMessages = badgeCounterDao.getBadgeCounter(STORED_BADGE_IN_ASYNC_MESSAGES)?.messages ?: 0

        val someValueFoundInAsyncMessagesEvdeDex =
            badgeCounterDao.getBadgeCounter(STORED_BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON)?.messages ?: 0

        val someValueFoundInVpw = badgeCounterDao.getBadgeCounter(STORED_BADGE_IN_VPW)?.messages ?: 0

        val someValueFoundInNotificationCenter =
            badgeCounterDao.getBadgeCounter(STORED_BADGE_IN_NOTIFICATION_CENTER)?.messages ?: 0

        return (someValueFoundInVpw == 0 && someValueFoundInAsyncMessages == 0 && someValueFoundInNotificationCenter == 0 && someValueFoundInAsyncMessagesEvdeDex == 0)
    }

    override fun observeBadgeCounter(subscriberId: String): LiveData<BadgeCounterEntity?> {
        return badgeCounterDao.observeBadgeCounter(subscriberId)
    }

    override fun resetBadges(subscriberIds: Array<String>) {
        try {
            // All writes commit together; an exception skips setTransactionSuccessful, so
            // endTransaction rolls back every reset in the batch.
            database.beginTransaction()

            for (subscriberId in subscriberIds) {
                when {
                    // Cleared only when the four other counters read zero, including rows reset
                    // earlier in this loop, so listing the bottom bar last lets it clear.
                    subscriberId == STORED_BADGE_IN_BOTTOM_BAR -> {
                        //handling reset bottom bar
                        if (hasNoBadges()) {
                            insertBadgeCounter(
                                subscriberId,
                                0,
                                ""
                            )
                        }
                    }
                    else -> insertBadgeCounter(
                        subscriberId,
                        0,
                        ""
                    )
                }
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Serialises the read-add-write of the bottom bar total so concurrent adds cannot lose an
     * increment.
     */
    @Synchronized
    override fun addBadgeCounter(badgeCounter: BadgeCounter) {
        try {
            database.beginTransaction()
            badgeCounterDao.insertBadgeCounter(
                BadgeCounterEntity(
                    badgeCounter.subscriber,
                    badgeCounter.messages,
                    badgeCounter.badgeMessaging
                )
            )
            // Runs nested inside this transaction; if every other counter is now zero, the bottom
            // bar resets before the add below.
            if (badgeCounter.messages == 0) {
                resetBadges(arrayOf(STORED_BADGE_IN_BOTTOM_BAR))
            }
            val badgeCounterBottomBar =
                badgeCounterDao.getBadgeCounter(STORED_BADGE_IN_BOTTOM_BAR)
            // An existing bottom bar entry keeps its message and accumulates the count
            val badgeCounterEntity = if (badgeCounterBottomBar != null) {
                // Example: a total of 3 plus an incoming 2 stores 5. A repeated add for one
                // subscriber replaces its own row but adds to the total again.
                badgeCounterBottomBar.messages = badgeCounterBottomBar.messages + badgeCounter.messages
                badgeCounterBottomBar
            } else {
                BadgeCounterEntity(
                    STORED_BADGE_IN_BOTTOM_BAR,
                    badgeCounter.messages,
                    badgeCounter.badgeMessaging
                )
            }
            badgeCounterDao.insertBadgeCounter(badgeCounterEntity)

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun getBadgeCountAsync(subscriberId: String): Future<Int> {
        // Queries on the calling thread; the returned future is already complete, with 0 for a
        // missing row.
        val count = badgeCounterDao.getBadgeCounter(subscriberId)
        return Futures.immediateFuture(count?.messages ?: 0)
    }

}
