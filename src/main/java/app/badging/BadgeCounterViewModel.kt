package app.badging

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base ViewModel for handling badging
 */
open class BadgeCounterViewModel @Inject constructor(
	private val badgeCounterRepository: BadgeCounterRepository,
	@param:Named("ioDispatcher") internal val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

	/**
	 * Each badge counter is related to a certain type of subscriber
	 * Observes changes, and depending on the given subscriber type, updates the live data accordingly
	 * Each livedata is associated with certain features of the app
	 */

	/**
	 * Visibility of the badge in the bottom bar, whose counter holds accumulative values from the other subscribers
	 */
	open val badgeInBottomBar: LiveData<Boolean> = badgeCounterRepository.observeBadgeCounter("BADGE_IN_BOTTOM_BAR").map {
		// Shown only for a stored total above zero; a missing row or a negative total hides it.
		isBadgeInBottomBarVisible(it)
	}

	/**
	 * Counter for Async messages badges, individual
	 */
	private val badgeForAsyncMessages = badgeCounterRepository.observeBadgeCounter("BADGE_IN_ASYNC_MESSAGES").map {
		getBadgeCountOf(it)
	}

	/**
	 * Counter for EvdeDex async messages, individual.
	 */
	open val badgeForAsyncMessagesEvdeDex: LiveData<Int> = badgeCounterRepository.observeBadgeCounter("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON").map {
		// A missing row reads as 0.
		getBadgeCountOf(it)
	}

	/**
	 * Counter for badge in VPW, individual
	 */
	open val badgeForVPW: LiveData<Int> = badgeCounterRepository.observeBadgeCounter("BADGE_IN_VPW").map {
		// Observes the same BADGE_IN_VPW row as badgeStringForVPWTeldeRia, so both update on
		// every write to it.
		getBadgeCountOf(it)
	}

	/**
	 * VPW Feature menu badge message, updated when the VPW badge counter changes
	 */
	private val badgeStringForVPWTeldeRia = badgeCounterRepository.observeBadgeCounter("BADGE_IN_VPW").map {
		// A missing row or a null message maps to an empty string.
		getBadgeMessageOf(it)
	}

	/**
	 * Counter for notification center badges, individual
	 */
	open val badgeForNotificationCenter: LiveData<Int> = badgeCounterRepository.observeBadgeCounter("BADGE_IN_NOTIFICATION_CENTER").map {
		getBadgeCountOf(it)
	}

	/**
	 * Utility Method to verify if the badge counter has a positive number of messages
	 */
	private fun isBadgeCountPositive(badgeCounterEntity: BadgeCounterEntity?): Boolean =
		(badgeCounterEntity != null) && (badgeCounterEntity.messages > 0)

	/**
	 * Utility Method to verify if the Bottom Bar Badge should be shown
	 * @param badgeCounterEntity observed BadgeCounterEntity (when observing, from LiveData)
	 * @return it the Bottom Bar Badge should be shown default false
	 */
	private fun isBadgeInBottomBarVisible(badgeCounterEntity: BadgeCounterEntity?): Boolean {
		// Only the sign of the accumulated total matters, not its size.
		return isBadgeCountPositive(badgeCounterEntity)
	}

	/**
	 * Utility Method to get the Badge String associated with a BadgeCounterEntity
	 * @param badgeCounterEntity observed BadgeCounterEntity (when observing, from LiveData)
	 * @return the Badge Message, default empty string
	 */
	private fun getBadgeMessage(badgeCounterEntity: BadgeCounterEntity?): String =
		if (badgeCounterEntity != null) badgeCounterEntity.badgeMessageString
			?: "" else ""

	/**
	 * Utility Method to get the Badge String associated with a BadgeCounterEntity
	 * @param badgeCounterEntity observed BadgeCounterEntity (when observing, from LiveData)
	 * @return the Badge Message, default empty string
	 */
	private fun getBadgeMessageOf(badgeCounterEntity: BadgeCounterEntity?): String = getBadgeMessage(badgeCounterEntity)

	/**
	 * Utility Method to get the message Counter associated with a BadgeCounterEntity
	 * @param badgeCounterEntity observed BadgeCounterEntity (when observing, from LiveData)
	 * @return it the Badge counter, default 0
	 */
	private fun getMessageCount(badgeCounterEntity: BadgeCounterEntity?): Int {
		// Negative counts pass through unchanged, unlike the bottom bar check.
		return badgeCounterEntity?.messages ?: 0
	}

	/**
	 * Utility Method to get the message Counter associated with a BadgeCounterEntity
	 * @param badgeCounterEntity observed BadgeCounterEntity (when observing, from LiveData)
	 * @return the Badge counter, default 0
	 * @see getMessageCount
	 */
	private fun getBadgeCountOf(badgeCounterEntity: BadgeCounterEntity?): Int {
		return getMessageCount(badgeCounterEntity)
	}

	/**
	 * Reset all badges
	 */
	open fun resetAllBadges() {
		// BADGE_IN_BOTTOM_BAR must follow the four others: the repository clears it only when they
		// already read zero in the same transaction, so moving it earlier leaves a stale total.
		resetBadges(
			arrayOf(
				"BADGE_IN_ASYNC_MESSAGES",
				"BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON",
				"BADGE_IN_VPW",
				"BADGE_IN_NOTIFICATION_CENTER", "BADGE_IN_BOTTOM_BAR"
			)
		)
	}

	/**
	 * Reset the badges for the given repo
	 *
	 * @param subscribers subscribers to be reset
	 */
	open fun resetBadges(subscribers: Array<String>) {
		// The order of the array decides whether the bottom bar clears; see resetAllBadges.
		badgeCounterRepository.resetBadges(subscribers)
	}

	/**
	 * Adds a badge for the given subscriber and message
	 * @param badgeCounter object that represents a badge change to a subscriber
	 */
	open fun addBadgeCounter(badgeCounter: BadgeCounter) {
		// A zero count also resets the bottom bar when every other counter is zero.
		badgeCounterRepository.addBadgeCounter(badgeCounter)
	}

	/**
	 * Obtains the number of messages for the given subscriber on the IO dispatcher
	 *
	 * @param subscriber the subscriber key
	 * @return number of messages for the given subscriber
	 */
	open suspend fun getMessages(subscriber: String): Int = withContext(ioDispatcher) {
		// get() blocks until the count is available; running it on ioDispatcher keeps that wait
		// and the query off the caller's thread.
		badgeCounterRepository.getBadgeCountAsync(subscriber).get()
	}
}
