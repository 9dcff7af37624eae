package app.badging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.di2.BadgeCounterDatabaseFactory
import app.di2.BadgeDaoFactory
import app.di2.BadgesManagerProxyFactory
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.StickyEventPoster
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The More tab's badges as the app joins them (app.di2.AppModule): the "NEW_MESSAGES" Room
 * database, the badge repository behind the async proxy, and the view model that MoreViewModel
 * feeds with the inbox's unviewed cards and the photo count, and resets on refresh.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeCounterViewModelTest {

    private val module = AppModule()
    private val database = BadgeCounterDatabaseFactory.provideInstance(module, ApplicationProvider.getApplicationContext<Context>())
    private val poster = object : StickyEventPoster {
        override fun getStickyListenerIds(eventClass: Class<*>?): Set<String> = emptySet()
        override fun postEvent(event: Any?, stickyListenerIds: Set<String>?) {}
    }
    private val proxyFactory = ProxyFactory(InvocationCallableFactory(
        InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=100,expireAfterWrite=5m")), poster), UIThreadEnforcer())
    private val viewModel = BadgeCounterViewModel(BadgesManagerProxyFactory.provideInstance(module, proxyFactory,
        BadgeCounterRepositoryFactory.newInstance(database, BadgeDaoFactory.provideInstance(module, database))), Dispatchers.IO)

    /** The repository's writes run in the background; waits until the subscriber reads [expected]. */
    private fun awaitCount(subscriber: String, expected: Int) {
        var count = -1
        repeat(100) {
            count = runBlocking { viewModel.getMessages(subscriber) }
            if (count == expected) return
            Thread.sleep(50)
        }
        assertEquals(subscriber, expected, count)
    }

    @Test
    fun theBottomBarBadgeAddsUpTheFeaturesAndClearsWhenAllAreRead() {
        viewModel.addBadgeCounter(BadgeCounter("BADGE_IN_ASYNC_MESSAGES", 3))
        awaitCount("BADGE_IN_ASYNC_MESSAGES", 3)
        awaitCount("BADGE_IN_BOTTOM_BAR", 3)
        viewModel.addBadgeCounter(BadgeCounter("BADGE_IN_VPW", 2, "2 new photos"))
        awaitCount("BADGE_IN_VPW", 2)
        awaitCount("BADGE_IN_BOTTOM_BAR", 5)

        // The inbox is read, the photos are not: the bottom bar keeps its badge.
        viewModel.addBadgeCounter(BadgeCounter("BADGE_IN_ASYNC_MESSAGES", 0))
        awaitCount("BADGE_IN_ASYNC_MESSAGES", 0)
        awaitCount("BADGE_IN_BOTTOM_BAR", 5)
        viewModel.addBadgeCounter(BadgeCounter("BADGE_IN_VPW", 0))
        awaitCount("BADGE_IN_VPW", 0)
        awaitCount("BADGE_IN_BOTTOM_BAR", 0)

        // A refresh of the More tab clears every badge.
        viewModel.addBadgeCounter(BadgeCounter("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON", 4))
        awaitCount("BADGE_IN_BOTTOM_BAR", 4)
        viewModel.resetAllBadges()
        awaitCount("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON", 0)
        awaitCount("BADGE_IN_BOTTOM_BAR", 0)
    }
}
