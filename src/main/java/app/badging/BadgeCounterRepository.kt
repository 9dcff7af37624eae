package app.badging

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.midichlorian.annotations.Async
import java.util.concurrent.Future

/**
 * Badge counts keyed by subscriber string. Adds also keep the bottom bar total, accumulated across
 * subscribers, in step, and a subscriber with no stored row counts as 0.
 */
interface BadgeCounterRepository {
	/**
	 * Observe changes on the given subscriber's badge counter
	 *
	 * @return lifecycle aware LiveData object containing the message
	 */
	fun observeBadgeCounter(subscriberId: String): LiveData<BadgeCounterEntity?>

	/**
	 * Resets the badge counter so the message and the badges are cleared
	 *
	 * @param subscriberIds The affected subscribers
	 */
	@Async
	fun resetBadges(subscriberIds: Array<String>)

	/**
	 * Adds a Badge Counter object with the given information
	 *
	 * @param badgeCounter badge Counter object with a subscriber and a message
	 */
	@Async
	fun addBadgeCounter(badgeCounter: BadgeCounter)

	/**
	 * Get the number of messages asynchronously for the given subscriber
	 *
	 * @param subscriberId for which the counter is asked
	 * @return the number of messages
	 */
	@Async
	fun getBadgeCountAsync(subscriberId: String): Future<Int>
}
