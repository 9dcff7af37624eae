/*
 * Implements the badge repository on top of the DAO and its database. Observation passes the DAO's
 * LiveData straight through. The count read wraps a direct query in an already-completed Future,
 * and a reset writes a zero-count row inside an explicit transaction.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import javax.inject.Inject

/**
 * BadgeCounterRepositoryImpl implementation to fetch data from database.
 */
class BadgeCounterRepositoryImpl @Inject constructor(private val database: BadgeCounterDatabase,
                                                            private val badgeCounterDao: BadgeCounterDao) :
                                                                    BadgeCounterRepository {

    override fun getBadgeCounterById(subscriberId: String): LiveData<BadgeCounterEntity> {
        return badgeCounterDao.getBadgeCounterById(subscriberId)
    }

    /**
     * A missing row counts as 0 messages, and the Future is complete as soon as it is returned.
     */
    override fun getBadgeCounterMessages(subscriberId: String): Future<Int> {
        val result: BadgeCounterEntity? = badgeCounterDao.getBadgeCounter(subscriberId)
        return Futures.immediateFuture(result?.messages ?: 0)
    }

    /**
     * Because the insert replaces on conflict, any existing row for the subscriber is overwritten
     * with a count of 0. endTransaction in finally rolls back unless setTransactionSuccessful was
     * reached.
     */
    override fun resetBadgeCounter(subscriberId: String) {
        try {
            database.beginTransaction()
            badgeCounterDao.insertBadgeCounter(BadgeCounterEntity(subscriberId, 0))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }


    companion object
}
