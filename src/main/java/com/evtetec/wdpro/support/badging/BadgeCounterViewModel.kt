/*
 * Exposes two badge states to the UI, built from the repository's LiveData for two fixed
 * subscriber keys. One is turned into a show or hide flag and the other into a message count. It
 * also passes resets through to the repository and offers a direct count read.
 */
package com.evtetec.wdpro.support.badging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * [ViewModel] implementation to provide the badge counter [LiveData] data.
 */
open class BadgeCounterViewModel @Inject constructor(private val badgeCounterRepository: BadgeCounterRepository) :
        ViewModel() {

    var badgeInBottomBar: LiveData<Boolean> = MutableLiveData()
        private set

    var badgeForAsyncMessages: LiveData<Int> = MutableLiveData()
        private set

    init {
        // A missing row or a zero count yields false, so the bottom-bar badge shows only when
        // messages are above 0.
        badgeInBottomBar = badgeCounterRepository.getBadgeCounterById("BADGE_IN_BOTTOM_BAR").map { showBadge(it) }
        badgeForAsyncMessages = badgeCounterRepository.getBadgeCounterById("BADGE_IN_ASYNC_MESSAGES").map { messages(it) }
    }

    private fun showBadge(badgeCounterEntity: BadgeCounterEntity?) : Boolean {
        return if (badgeCounterEntity != null) {
           badgeCounterEntity.messages > 0
        } else false
    }

    private fun messages(badgeCounterEntity: BadgeCounterEntity?) : Int {
        return if (badgeCounterEntity != null) {
            badgeCounterEntity.messages
        } else 0

    }

    fun resetBadgeCounter(subscriber: String) {
        badgeCounterRepository.resetBadgeCounter(subscriber)
    }

    fun getMessages(subscriber: String): Int {
        // get() blocks the caller until the repository's Future resolves.
        return badgeCounterRepository.getBadgeCounterMessages(subscriber).get()
    }
}
