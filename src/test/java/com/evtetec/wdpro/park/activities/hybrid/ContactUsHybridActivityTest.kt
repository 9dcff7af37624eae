/*
 * Tests the contact-us screen as the app's DeepLinkHandler opens it, with ContactUsTestApplication
 * injecting the activity's fields and recording in opened every deep link the screen navigates to.
 * Each test saves a help document into the replicated database, builds a new HomeGraph over it,
 * opens the screen from a link, and checks the loaded page, the error dialog or the recorded
 * links. saveHelp must run before open, because open reads app.graph.
 */
package com.evtetec.wdpro.park.activities.hybrid

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.dashboard.res.ComponentFactory
import app.dashboard.res.FacilityUiComponent
import app.dashboard.res.ViewIds
import app.di4.DeepLinkHandler
import app.display.HasName
import app.settings.AppSettings
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
import com.google.common.base.Optional
import com.squareup.otto.Bus
import com.squareup.otto.StickyEventBus
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import syncgateway.ReplicatedDatabase

/** The application as the contact-us screen uses it: the graph injects the screen; the hybrid page's network monitor. */
class ContactUsTestApplication : Application(), ComponentFactory, HasAndroidInjector {
    /**
     * Set by saveHelp; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var graph: HomeGraph
    /**
     * Only targets of DeepLinkNavigationEntry are added; other navigation entries are not
     * recorded.
     */
    val opened = mutableListOf<Uri>()

    /** The environment's Zendesk host (EnvironmentModule's HasName is the selected environment). */
    val environment = object : HasName { override fun getName() = "stage" }

    override fun getFacilityUiComponent(): FacilityUiComponent = graph.outside(FacilityUiComponent::class.java) {
        // For the name getMonitor the lambda builds a NetworkMonitor over a new Bus and a
        // reachability resolver with no client and a local base URL; for any other name it returns
        // null.
        if (it == "getMonitor") NetworkMonitor(this, Bus(), ReachabilityResolver(Optional.absent(), CommonsEnvironment { "http://127.0.0.1:9/" })) else null
    }

    /**
     * Every injection target is cast to ContactUsHybridActivity, so injecting any other type
     * throws ClassCastException.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        (it as ContactUsHybridActivity).apply {
            analyticsHelper = graph.analytics
            authenticationManager = graph.auth
            crashHelper = CrashHelper()
            bus = StickyEventBus()
            // The app's listener resolves deep links; here they are recorded. The page's fragment is shown as usual.
            navigationListener = Navigator.NavigationListener { _, entry -> entry is DeepLinkNavigationEntry && opened.add(entry.target) }
            finderDB = graph.manager
            parkAppConfiguration = graph.parkConfig
            contactUsEnvironment = environment
            parkLibSecretConfig = ParkLibSecretConfig(this@ContactUsTestApplication, ParkAppConfiguration.Builder().withAppId("app")
                .withAppVersionName("8.12.0").withDestinationCode("hkdl").withAppBuildInfo("build").withIsRelease(false)
                .withAppVersionCode(812).withAppNameResource(0x7f010001).build())
        }
    }
}

/**
 * Contact us: hkdl://contactus[?variant] (app.di4.DeepLinkHandler) opens ContactUsHybridActivity, which
 * shows the Zendesk page that the content store's help document names for the link's variant, on the
 * selected environment's host; a page that fails shows the document's error dialog; without a
 * contact-us entry the guest is sent to the e-mail link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ContactUsTestApplication::class)
class ContactUsHybridActivityTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    private val app get() = RuntimeEnvironment.getApplication() as ContactUsTestApplication

    /**
     * Builds the call-to-action shape that the help document uses: a title holding text, plus a
     * url.
     */
    private fun cta(text: String, url: String) = mapOf("title" to mapOf("text" to text), "url" to url)

    /**
     * Each call builds a new graph over the rule's database. The contactUs key is added only when
     * the argument is non-null, so saveHelp(null) stores a help document with a header and no
     * contact-us entry.
     */
    private fun saveHelp(contactUs: Map<String, Any>?) {
        app.graph = HomeGraph(db)
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.experience.8_12.en_US.help", mapOf(
            "channels" to listOf("hkdl.experience.8_12.en_US"), "header" to mapOf("text" to "About this app")) +
            (contactUs?.let { mapOf("contactUs" to it) } ?: emptyMap())))
    }

    /**
     * The top-level url serves links without a variant, and variants.tickets serves
     * variant=tickets. In each, prod and non-prod give separate hosts, and the error fields supply
     * the dialog's title, message and two buttons.
     */
    private val contactUs = mapOf(
        "url" to mapOf("prod" to "https://help.park.example/hc", "non-prod" to "https://{zendeskhost}.help.park.example/hc"),
        "variants" to mapOf("tickets" to mapOf("prod" to "https://help.park.example/hc/tickets",
            "non-prod" to "https://{zendeskhost}.help.park.example/hc/tickets")),
        "errorTitle" to "Contact us is not available", "errorMessage" to "Please try again later",
        "errorAcceptCTA" to cta("Email us", "hkdl://contactus/email"), "errorCancelCTA" to cta("Close", "hkdl://home"))

    /** The screen as the app's deep-link handler opens it for [link]. */
    private fun open(link: String): ContactUsHybridActivity {
        // Built with the same app config, authentication and experience as the graph. The !!
        // throws if the handler has no entry for the link, and the cast assumes the entry's target
        // is an Intent.
        val handler = DeepLinkHandler(app, AppSettings.AppSettingsBuilder().setAccountType("account").setContentAuthority("authority")
            .setAppSupportEmailAddress("").setSkipTutorial(false).setUpgradeTutorialVersion(0).build(),
            app.graph.parkConfig, app.graph.auth, app.graph.experience, CrashHelper())
        val intent = handler.getNavigationEntry(Uri.parse(link))!!.target as Intent
        // Idling the main looper after setup runs the posted work, so the hybrid fragment and its
        // first page load are in place before the checks.
        return Robolectric.buildActivity(ContactUsHybridActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Reads the URL most recently loaded into the web view of the hybrid fragment inside the
     * fragment container.
     */
    private fun shownPage(screen: ContactUsHybridActivity) =
        shadowOf((screen.supportFragmentManager.findFragmentById(ViewIds.fragment_container) as HybridFragment).webView).lastLoadedUrl

    @Test
    fun theContactUsLinkShowsTheZendeskPageOfItsVariantOnTheEnvironmentsHost() {
        saveHelp(contactUs)

        // variant=tickets selects variants.tickets, and its non-prod URL gets the stage host.
        assertEquals("https://stage.help.park.example/hc/tickets", shownPage(open("hkdl://contactus?variant=tickets")))
        // Loading the page opens no deep links.
        assertEquals(emptyList<Uri>(), app.opened)
    }

    @Test
    fun aPageThatFailsShowsTheDocumentsErrorDialogWhoseButtonOpensItsLinkAndCloses() {
        saveHelp(contactUs)
        val screen = open("hkdl://contactus")
        // Without a variant the top-level non-prod URL is loaded.
        assertEquals("https://stage.help.park.example/hc", shownPage(screen))

        // Reports a failure for the loaded page directly, as the web view would.
        screen.onError(WebView(screen), -2, 0, "host lookup", "https://stage.help.park.example/hc")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("Contact us is not available", "Please try again later"),
            listOf(shadowOf(dialog).title.toString(), shadowOf(dialog).message.toString()))
        // The negative button carries the errorCancelCTA title; the positive one carries
        // errorAcceptCTA.
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Clicking the positive button opened exactly the errorAcceptCTA link, and the screen is
        // closing.
        assertEquals(listOf(Uri.parse("hkdl://contactus/email")), app.opened)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutAContactUsEntryTheGuestIsSentToTheEmailLinkOnce() {
        saveHelp(null)
        // With no contactUs entry in the document, the path after contactus makes no difference:
        // the guest is sent to the e-mail link, and opened must hold it exactly once.
        val screen = open("hkdl://contactus/zendesk")

        assertEquals(listOf(Uri.parse("hkdl://contactus/email")), app.opened)
        assertTrue(screen.isFinishing)
    }
}
