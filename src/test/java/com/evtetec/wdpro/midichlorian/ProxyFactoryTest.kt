/*
 * Exercises ProxyFactory's proxies over the Greeter interface, with one method per annotation. A
 * @UIEvent call returns null at once and delivers its event through StickyEventPoster from the
 * background. @Cacheable results are kept in an InvocationCache, @CacheEvict clears them, and
 * @Async returns a Future. proxy() wires a fresh cache, the poster and a UIThreadEnforcer for each
 * test, so cached results never carry between tests. RecordingPoster keeps the event and its
 * listener ids, and opens a latch so a test can wait for the delivery.
 */
package com.evtetec.wdpro.midichlorian

import android.os.Looper
import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.midichlorian.annotations.Async
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict
import com.evtetec.wdpro.midichlorian.annotations.Cacheable
import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The proxies that managers and API clients are wrapped in: UI events posted to the listeners of
 * the call, async results, and the invocation cache with its bypass and eviction.
 */
@RunWith(RobolectricTestRunner::class)
class ProxyFactoryTest {

    class GreetingEvent : ResponseEvent<String>()

    /**
     * Extending CacheContextModifier adds noCache and preload. GreeterImpl throws from both, so
     * the tests only use them through the proxy.
     */
    interface Greeter : CacheContextModifier<Greeter> {
        @UIEvent
        fun greet(name: String): GreetingEvent?

        @Cacheable
        fun count(key: String): Int

        @CacheEvict
        fun reset()

        @Async
        fun later(value: Int): Future<Int>?
    }

    class GreeterImpl : Greeter {
        /**
         * count returns this counter after incrementing it, so each returned number shows whether
         * the real method ran or the cache answered.
         */
        val calls = AtomicInteger()
        override fun greet(name: String) = GreetingEvent().apply { setResult("Hello $name") }
        override fun count(key: String) = calls.incrementAndGet()
        override fun reset() {}
        override fun later(value: Int): Future<Int>? = java.util.concurrent.CompletableFuture.completedFuture(value * 2)
        override fun noCache(): Greeter = throw UnsupportedOperationException()
        override fun preload(): Greeter = throw UnsupportedOperationException()
    }

    private class RecordingPoster(val ids: Set<String>) : StickyEventPoster {
        /**
         * Released by the first post, letting a test wait for delivery or confirm that none
         * happened.
         */
        val posted = CountDownLatch(1)
        var event: Any? = null
        var postedTo: Set<String>? = null
        /**
         * Returns the same ids for any event class. The UI event test expects exactly these ids to
         * reach postEvent.
         */
        override fun getStickyListenerIds(eventClass: Class<*>?): Set<String> = ids
        override fun postEvent(event: Any?, stickyListenerIds: Set<String>?) {
            this.event = event
            postedTo = stickyListenerIds
            posted.countDown()
        }
    }

    private fun proxy(poster: StickyEventPoster, impl: GreeterImpl): Greeter {
        // A new cache for every proxy. The spec string bounds the size and the time an entry lives
        // after it is written.
        val cache = InvocationCache(SimpleInvocationCacheLoader(), CacheSpec("maximumSize=100,expireAfterWrite=5m"))
        return ProxyFactory(InvocationCallableFactory(cache, poster), UIThreadEnforcer()).createProxy(impl)
    }

    @Test
    fun uiEventRunsInTheBackgroundAndPostsItsEventToTheListenersOfTheCall() {
        val poster = RecordingPoster(setOf("screen-1"))
        val greeter = proxy(poster, GreeterImpl())

        // On the test's main thread the UI event call returns null at once; the real greet runs in
        // the background.
        assertNull(greeter.greet("Mickey"))

        // Waits up to 5 s for the background call to post. The payload and listener ids are read
        // only after the latch opens.
        assertTrue(poster.posted.await(5, TimeUnit.SECONDS))
        assertEquals("Hello Mickey", (poster.event as GreetingEvent).payload)
        assertEquals(setOf("screen-1"), poster.postedTo)
    }

    @Test
    fun preloadRunsTheCallWithoutPostingItsEvent() {
        val poster = RecordingPoster(setOf("screen-1"))
        val greeter = proxy(poster, GreeterImpl())

        greeter.preload().greet("Minnie")

        // No post within 500 ms is taken to mean that preload kept the event back.
        assertEquals(false, poster.posted.await(500, TimeUnit.MILLISECONDS))
    }

    @Test(expected = IllegalStateException::class)
    fun uiEventOffTheMainThreadIsRefused() {
        val greeter = proxy(RecordingPoster(emptySet()), GreeterImpl())
        var failure: Throwable? = null
        // The call is made on a new thread, which UIThreadEnforcer is expected to refuse. The
        // exception is caught there and rethrown on the test thread, because a throw on another
        // thread would not fail the test.
        val thread = Thread { try { greeter.greet("Goofy") } catch (e: Throwable) { failure = e } }
        thread.start()
        thread.join()
        throw failure!!
    }

    @Test
    fun cacheableResultsAreReusedUntilBypassedOrEvicted() {
        val impl = GreeterImpl()
        val greeter = proxy(RecordingPoster(emptySet()), impl)

        // Trace of the calls below: "a" runs and gives 1, then "a" again comes from the cache as
        // 1, and "b" is a new key and runs, giving 2. noCache gives 3, which the next plain "a"
        // reuses, and after reset "a" runs again, giving 4.
        assertEquals(1, greeter.count("a"))
        assertEquals(1, greeter.count("a"))
        assertEquals(2, greeter.count("b"))
        // noCache runs the call again and keeps the fresh result
        assertEquals(3, greeter.noCache().count("a"))
        assertEquals(3, greeter.count("a"))
        // an evicting call of the same interface empties its region
        greeter.reset()
        assertEquals(4, greeter.count("a"))
    }

    @Test
    fun asyncCallGivesAFutureOfTheResult() {
        val greeter = proxy(RecordingPoster(emptySet()), GreeterImpl())

        assertEquals(42, greeter.later(21)!!.get(5, TimeUnit.SECONDS))
        // Idles the main looper so that no work the call queued there stays pending after the
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
