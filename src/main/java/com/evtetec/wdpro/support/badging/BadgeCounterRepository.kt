/*
 * Contract for observing, reading and resetting a subscriber's badge count; the read and the reset
 * are annotated @Async.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.midichlorian.annotations.Async
import java.util.concurrent.Future

interface BadgeCounterRepository {

    fun getBadgeCounterById(subscriberId: String): LiveData<BadgeCounterEntity>

    @Async
    fun getBadgeCounterMessages(subscriberId: String): Future<Int>

    @Async
    fun resetBadgeCounter(subscriberId: String)
}
