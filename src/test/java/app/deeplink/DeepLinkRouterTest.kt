package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core.EnergyStateTracker
import app.deeplink.di.DeepLinkHandler
import app.deeplink.di.DeepLinkHandlerImpl
import app.di4.FinderModule
import app.zalnotix.FtueDeepLinkHandler
import androidx.appcompat.R as AppCompatR
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.support.ftue.FtueActivity
import org.robolectric.Shadows.shadowOf
import app.notifications.model.BrazePushPayload
import app.tracking.CrashHelper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The launcher's link intake: SplashActivity hands the link it was started with to DeepLinkRouter,
 * which leaves it, rewritten by the interceptors, as the dispatcher's pending link for the screen
 * that opens next, with the push that carried it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val dynamicLinks = mutableListOf<Uri?>()

    private val dynamicLinkProcessor = object : DynamicDeepLinkProcessor {
        override fun handleDynamicLink(defaultDeepLink: Uri?, activity: Activity): Boolean {
            dynamicLinks += defaultDeepLink
            return defaultDeepLink == null
        }

        override fun resolveDynamicLink(activity: Activity, onComplete: (Uri?) -> Unit, onGetWebOnlyUri: (Uri) -> Unit) {}
    }

    private val dispatcher = DeepLinkDispatcher(
        ApplicationProvider.getApplicationContext(), unused<DeepLinkHandler>(), unused<AnalyticsHelper>(),
        CrashHelper(), unused<DeepLinkConsumer>(), dynamicLinkProcessor, Handler(Looper.getMainLooper()),
        Dispatchers.Unconfined, Dispatchers.Unconfined
    )

    private val router = DeepLinkRouter(
        dispatcher,
        EnergyStateTracker(null, null, null, null, null, null, null, null, null, null),
        InterceptorHandler(setOf(PermissionsDeepLinkInterceptor())),
        dynamicLinkProcessor
    )

    @Test
    fun pushLinkBecomesThePendingLinkWithItsPayload() {
        val payload = BrazePushPayload("Parade", "Starts at 3", null, Bundle().apply { putString("uri", "hkdl://homescreen") })
        val intent = Intent().putExtra("push_notification_data", payload)

        assertTrue(router.routeDeepLink(Uri.parse("hkdl://finder/detail?facilityId=42&permissions=location"), intent))

        val pending = dispatcher.deepLinkData!!
        // The interceptors run first: the link waits behind the permissions flow.
        assertEquals("permissions", pending.uri.host)
        assertEquals("hkdl://finder/detail?facilityId=42", pending.uri.getQueryParameter("success"))
        assertTrue(pending.bundle!!.getBoolean("is_deep_link_flag"))
        assertEquals("hkdl://homescreen",
            (pending.bundle!!.getSerializable("push_notification_data") as BrazePushPayload).deepLinkUrl)
    }

    @Test
    fun plainLinkCarriesNoPayloadAndNoLinkRoutesNothing() {
        assertTrue(router.routeDeepLink(Uri.parse("hkdl://homescreen"), Intent()))
        assertFalse(dispatcher.deepLinkData!!.bundle!!.containsKey("push_notification_data"))

        dispatcher.deepLinkData = null
        assertFalse(router.routeDeepLink(null, Intent()))
        assertNull(dispatcher.deepLinkData)
    }

    @Test
    fun dynamicLinksAreAskedEvenWhenTheIntentHasALink() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val link = Uri.parse("hkdl://homescreen")

        assertTrue(router.hasDeepLink(Intent(Intent.ACTION_VIEW, link), activity))
        // No link of its own: only a dynamic link that the processor takes counts.
        assertTrue(router.hasDeepLink(Intent(), activity))
        assertEquals(listOf(link, null), dynamicLinks)
    }

    /**
     * A link opened in a screen (DeepLinkDispatcher.handleDeepLink, as FinderActivity and the
     * lifecycle observer hand it on) is resolved by the app's link registry (FinderModule's
     * DeepLinkConfig behind DeepLinkHandlerImpl, here with the permissions link that app.di2.AppModule
     * contributes) and opened from that screen with the link as its data; the pending link is cleared.
     */
    @Test
    fun aLinkInAScreenOpensWhatTheLinkRegistryResolves() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val registry = FinderModule().provideDeepLinkManager(context, FtueDeepLinkHandler(context).registerFlowLink(), emptySet())
        val dispatcher = DeepLinkDispatcher(context, DeepLinkHandlerImpl(registry), unused<AnalyticsHelper>(), CrashHelper(),
            unused<DeepLinkConsumer>(), dynamicLinkProcessor, Handler(Looper.getMainLooper()), Dispatchers.Unconfined, Dispatchers.Unconfined)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).also { it.get().setTheme(AppCompatR.style.Theme_AppCompat) }
            .create().start().resume().get()
        val link = Uri.parse("hkdl://permissions?feature=linking&success=hkdl%3A%2F%2Ffinder")
        dispatcher.deepLinkData = DeepLinkData(link, null)

        dispatcher.handleDeepLink(screen, dispatcher.deepLinkData!!)
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(FtueActivity::class.java.name, opened.component?.className)
        assertEquals(link, opened.data)
        assertEquals("linking", opened.getStringExtra("feature"))
        assertNull(dispatcher.deepLinkData)
    }

    /**
     * A web link that the dynamic link processor hands back is opened from the screen on the main dispatcher, as every
     * other navigation of the dispatcher; the IO dispatcher (here one that never gets to run) is not asked.
     */
    @Test
    fun aDynamicLinksWebLinkOpensOnTheMainDispatcher() {
        val web = Uri.parse("https://www.example.com/offers")
        val webLinks = object : DynamicDeepLinkProcessor {
            override fun handleDynamicLink(defaultDeepLink: Uri?, activity: Activity) = false
            override fun resolveDynamicLink(activity: Activity, onComplete: (Uri?) -> Unit, onGetWebOnlyUri: (Uri) -> Unit) =
                onGetWebOnlyUri(web)
        }
        val neverRuns = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {}
        }
        val dispatcher = DeepLinkDispatcher(ApplicationProvider.getApplicationContext(), unused<DeepLinkHandler>(), unused<AnalyticsHelper>(),
            CrashHelper(), unused<DeepLinkConsumer>(), webLinks, Handler(Looper.getMainLooper()), neverRuns, Dispatchers.Unconfined)
        val screen = Robolectric.buildActivity(BaseActivity::class.java).also { it.get().setTheme(AppCompatR.style.Theme_AppCompat) }
            .create().start().resume().get()

        dispatcher.applyPendingDeepLink(screen)
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(web, opened.data)
    }
}
