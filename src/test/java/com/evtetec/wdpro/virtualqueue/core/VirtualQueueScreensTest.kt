package com.evtetec.wdpro.virtualqueue.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.R as AppCompatR
import app.deeplink.DeepLinkConsumer
import app.deeplink.DeepLinkDispatcher
import app.deeplink.DynamicDeepLinkProcessor
import app.deeplink.di.DeepLinkHandlerImpl
import app.di4.FinderModule
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.midichlorian.CacheSpec
import com.evtetec.wdpro.midichlorian.InvocationCache
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader
import com.evtetec.wdpro.midichlorian.StickyEventPoster
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.virtualqueue.core.di.VQDeepLinkNavigationModule
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager
import com.evtetec.wdpro.virtualqueue.core.manager.virtualQueueManager
import com.squareup.otto.StickyEventBus
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.ParkApiStandIn
import parkapi.signIn
import parkapi.VirtualQueueApi
import java.lang.reflect.Proxy

/** The application as the virtual-queue screens read it: the injector hands them [manager] and [bus]. */
class VirtualQueueTestApplication : Application(), HasAndroidInjector {
    lateinit var manager: VirtualQueueManager
    val bus = StickyEventBus()

    override fun androidInjector() = AndroidInjector<Any> {
        when (it) {
            is VirtualQueueStackActivity -> { it.virtualQueueManager = manager; it.bus = bus }
            is VirtualQueueFoundationActivity -> { it.virtualQueueManager = manager; it.bus = bus }
        }
    }
}

/**
 * The virtual-queue links as VQDeepLinkNavigationModule routes them (the app's set of link providers), over
 * the manager as VQCommonModules makes it (a proxy whose answers come on the bus) against the virtual-queue
 * stand-in, for a signed-in guest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VirtualQueueTestApplication::class)
class VirtualQueueScreensTest {

    private val server = ParkApiStandIn.start(0)
    private val service = VirtualQueueApi.install(server)
    private val app = ApplicationProvider.getApplicationContext<VirtualQueueTestApplication>()
    private val guest = server.signIn()
    private val swid = guest.getString("swid")

    @After
    fun tearDown() = server.stop()

    init {
        val token = guest.getString("access_token")
        val main = Handler(Looper.getMainLooper())
        val poster = object : StickyEventPoster {
            override fun getStickyListenerIds(eventClass: Class<*>) = app.bus.getInstanceEventListerIds(eventClass)
            override fun postEvent(event: Any, stickyListenerIds: Set<String>) {
                main.post { app.bus.postSticky(event, stickyListenerIds) }
            }
        }
        val proxies = ProxyFactory(InvocationCallableFactory(InvocationCache(SimpleInvocationCacheLoader(),
            CacheSpec("maximumSize=100,expireAfterWrite=5m")), poster), UIThreadEnforcer())
        app.manager = proxies.createProxy(virtualQueueManager(service, token))
    }

    /** The screen that the app's link opens, started with the link's intent. */
    private fun open(link: String): Activity {
        val links = VQDeepLinkNavigationModule().provideDeepLinkNavigationProvider(app)
        val intent = (links.getNavigationEntry(Uri.parse(link)) as IntentNavigationEntry).target
        return start(intent)
    }

    private fun start(intent: Intent): Activity {
        val type = if (intent.component!!.className == VirtualQueueStackActivity::class.java.name) VirtualQueueStackActivity::class.java
            else VirtualQueueFoundationActivity::class.java
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** The screen's texts once [expected] shows (its answer comes from the background on the bus). */
    private fun Activity.waitFor(expected: String): List<String> {
        val root = findViewById<View>(android.R.id.content)
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(root).contains(expected)) return texts(root)
            Thread.sleep(20)
        }
        throw AssertionError("no \"$expected\" in ${texts(root)}")
    }

    private fun Activity.tap(label: String) = findViewById<View>(android.R.id.content).find(label)!!.performClick()

    @Test
    fun theJoinLinkJoinsTheGuestsPartyToTheQueueAndConfirms() {
        service.addQueue("q-ride", "P1", "Ride")
        service.addQueue("q-show", "P2", "Show")

        val join = open("hkdl://virtualqueue/joinqueue?parkId=P1&queueId=q-ride")
        assertEquals(listOf("Ride", "Your party", swid, "Join queue"), join.waitFor("Join queue"))
        join.tap("Join queue")
        assertEquals(listOf("You have joined the queue", "Ride", swid, "Done"), join.waitFor("You have joined the queue"))
        assertEquals(Activity.RESULT_OK, shadowOf(join).resultCode)

        // Without a queue the park's queues are offered; the party already holds a place in this one.
        val again = open("hkdl://virtualqueue/joinqueue?parkId=P1")
        assertEquals(listOf("Choose a queue", "Ride"), again.waitFor("Ride"))
        again.tap("Ride")
        again.waitFor("Join queue")
        again.tap("Join queue")
        again.waitFor("You could not join this queue.")

        // A join answered elsewhere comes with the confirmation link's JSON.
        val answer = """{"queues":[{"queueId":"q-show","name":"Show"}],"positions":[{"queueId":"q-show","guestIds":["$swid"]}]}"""
        assertEquals(listOf("You have joined the queue", "Show", swid, "Done"),
            texts(open("hkdl://virtualqueue/confirmation?joinQueueResponseJson=" + Uri.encode(answer)).findViewById(android.R.id.content)))
    }

    @Test
    fun myQueuesListsThePositionsAndLeavingGivesUpThePlace() {
        service.addQueue("q-ride", "P1", "Ride")
        service.addPosition(swid, "q-ride", listOf(swid, "{friend}"), false)

        val myQueues = open("hkdl://virtualqueue/myqueues")
        assertEquals(listOf("Ride", swid, "{friend}", "Leave queue", "Join a queue"), myQueues.waitFor("Join a queue"))
        myQueues.tap("Leave queue")
        val leave = start(shadowOf(myQueues).nextStartedActivityForResult.intent)
        leave.waitFor("Leave queue")
        leave.tap("Leave queue")
        repeat(250) { if (!leave.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(leave.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(leave).resultCode)

        assertEquals(listOf("You are in no virtual queue.", "Join a queue"), open("hkdl://virtualqueue/myqueues").waitFor("Join a queue"))
    }

    @Test
    fun theRedeemLinkShowsTheCodeOnlyOnceThePartyIsCalled() {
        service.addQueue("q-ride", "P1", "Ride")
        service.addQueue("q-show", "P1", "Show")
        val called = service.addPosition(swid, "q-ride", listOf(swid), true)
        val waiting = service.addPosition(swid, "q-show", listOf(swid), false)

        assertEquals(listOf("Ride", "Show this code at the entrance", called, swid),
            open("hkdl://virtualqueue/redeem?positionIdHash=$called").waitFor(called))
        open("hkdl://virtualqueue/redeem?positionIdHash=$waiting").waitFor("Your party has not been called yet.")
        // The detail link shows only its own position, with the redeem button of a called party.
        assertEquals(listOf("Ride", swid, "Your party is called: go to the entrance.", "Redeem", "Leave queue"),
            open("hkdl://virtualqueue/detail?positionIdHash=$called").waitFor("Redeem"))
    }

    /**
     * The app's way a link opens in a screen (DeepLinkDispatcher.handleDeepLink, as a tipboard's or a push's link reaches
     * it): the app's link registry, FinderModule's DeepLinkConfig over the set that VQDeepLinkNavigationModule joins,
     * resolves a virtual-queue link to the join flow.
     */
    @Test
    fun theAppsLinkRegistryOpensTheJoinFlow() {
        service.addQueue("q-ride", "P1", "Ride")
        val registry = FinderModule().provideDeepLinkManager(app, NavigationRegistry(),
            setOf(VQDeepLinkNavigationModule().provideDeepLinkNavigationProvider(app)))
        fun <T> unused(type: Class<T>) = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
        val dispatcher = DeepLinkDispatcher(app, DeepLinkHandlerImpl(registry), unused(AnalyticsHelper::class.java), CrashHelper(),
            unused(DeepLinkConsumer::class.java), unused(DynamicDeepLinkProcessor::class.java), Handler(Looper.getMainLooper()),
            Dispatchers.Unconfined, Dispatchers.Unconfined)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).also { it.get().setTheme(AppCompatR.style.Theme_AppCompat) }
            .setup().get()

        dispatcher.handleDeepLink(screen, DeepLinkData(Uri.parse("hkdl://virtualqueue/joinqueue?parkId=P1&queueId=q-ride"), null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Ride", "Your party", swid, "Join queue"), start(shadowOf(screen).nextStartedActivity).waitFor("Join queue"))
    }
}
