/*
 * Checks StickyEventBus keyed on the id each StickyEventListener reports. One test takes the ids
 * subscribed to an event type while a screen is registered, then unregisters it and posts the
 * event sticky to those ids. It then registers a new object with the same id and checks that the
 * event arrives exactly once across later re-registrations.
 */
package com.squareup.otto

import com.evtetec.wdpro.sticky.StickyEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sticky delivery by listener id: a result posted while its screen is away (e.g. being recreated)
 * reaches the screen when it registers again, once.
 */
@RunWith(RobolectricTestRunner::class)
class StickyEventBusTest {

    class Loaded(val value: String)

    class Other

    class Screen(private val id: String) : StickyEventListener {
        val received = mutableListOf<String>()
        override fun getStickyListenerId() = id

        @Subscribe
        fun onLoaded(event: Loaded) {
            received += event.value
        }
    }

    @Test
    fun eventForAnAbsentListenerIsKeptUntilItRegisters() {
        val bus = StickyEventBus()
        val before = Screen("screen-1")
        bus.register(before)
        // The ids must be taken while the screen is registered, since only registered subscribers
        // are listed.
        val ids = bus.getInstanceEventListerIds(Loaded::class.java)
        bus.unregister(before)

        bus.postSticky(Loaded("data"), ids)
        val recreated = Screen("screen-1")
        bus.register(recreated)
        // Unregistering and registering again must not deliver the stored event a second time.
        bus.unregister(recreated)
        bus.register(recreated)

        assertEquals(listOf("data"), recreated.received)
        assertEquals(emptyList<String>(), before.received)
    }

    @Test
    fun registeredListenerGetsTheEventAtOnceAndNotAgain() {
        val bus = StickyEventBus()
        val screen = Screen("screen-2")
        bus.register(screen)

        // With the target id registered, delivery is immediate and nothing is kept for the later
        // re-registration.
        bus.postSticky(Loaded("now"), setOf("screen-2"))
        bus.unregister(screen)
        bus.register(screen)

        assertEquals(listOf("now"), screen.received)
    }

    @Test
    fun listenerIdsAreThoseOfRegisteredSubscribersOfTheType() {
        val bus = StickyEventBus()
        bus.register(Screen("screen-3"))

        assertEquals(setOf("screen-3"), bus.getInstanceEventListerIds(Loaded::class.java))
        // A type with no subscriber yields an empty set, not null.
        assertEquals(emptySet<String>(), bus.getInstanceEventListerIds(Other::class.java))
    }
}
