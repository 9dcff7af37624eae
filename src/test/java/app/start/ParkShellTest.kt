package app.start

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.about.ActionSheetFragment
import app.about.MoreFragment
import app.core.AnimationFileCache
import app.di2.ViewIds
import app.di4.ViewResources
import app.glue.PrefsStore
import com.braze.ui.contentcards.ContentCardsFragment
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity
import com.evtetec.wdpro.hkdl.braze.BrazeContentCardActivity
import com.evtetec.wdpro.hkdl.cta.CallDialogActivity
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.park.activities.AboutActivity
import com.evtetec.wdpro.park.activities.DeeplinkLauncherActivity
import com.evtetec.wdpro.park.activities.HealthCheckActivity
import com.evtetec.wdpro.park.activities.HubCampaignActivity
import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity
import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity
import com.evtetec.wdpro.park.linking.LinkingHubActivity
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService
import com.evtetec.wdpro.support.activities.CallDialogActivity as FinderCallDialogActivity
import com.evtetec.wdpro.support.ftue.FtueActivity
import com.evtetec.wdpro.support.linking.CameraActivity
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout
import com.evtetec.wdpro.support.views.HyperionButton
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.firebase.messaging.RemoteMessage
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The park shell's jobs in the started app (README's job lines): the dashboard's cards, and the screens that the
 * app's links open, each link handed to the running app as Android hands it (the launcher's hkdl:// filter), with
 * the stand-ins' content (stubs/data/syncgateway/finder).
 */
@RunWith(StartRunner::class)
class ParkShellTest {

    @Test
    fun theDashboardsSignInButtonShowsItsWordAndADoubleCardTileOpensItsLink() {
        val finder = startedOnTheDashboard()
        val button = finder.screenViews().filterIsInstance<HyperionButton>().single { it.text.toString() == "Sign In" }
        // the primary button's colours: its word in white on the actionable blue, not on the white card
        val fill = (button.background.current as GradientDrawable).color!!.defaultColor
        assertNotEquals(fill, button.currentTextColor)
        assertTrue(button.width >= button.paint.measureText("Sign In"))

        // the explore card's tiles: another card source than the sign-in card's, refreshed beside it, below the today card
        // (the guest scrolls the dashboard down to them)
        val cards = finder.findViewById<androidx.recyclerview.widget.RecyclerView>(app.R.id.listvw)
        idleUntil { cards.scrollBy(0, cards.height); "Park hours" in finder.shownTexts() }
        finder.tapText("Park hours")
        opened<BrivaNiaActivity>()
    }

    @Test
    fun aPlusSheetRowOpensItsLink() {
        val finder = startedOnTheDashboard()
        finder.tapTab(2) { it is ActionSheetFragment }
        idleUntil { "Park Hours" in finder.shownTexts() }
        finder.tapText("Park Hours")
        opened<BrivaNiaActivity>()
    }

    @Test
    fun aHubLinkOpensTheCampaign() {
        startedOnTheDashboard()
        val hub = openLink("hkdl://hub?id=summer") as HubCampaignActivity
        idleUntil { "Summer is here" in hub.shownTexts() }
        assertTrue(hub.shownTexts().toString(), hub.shownTexts().containsAll(listOf("Summer is here", "Splash zones open daily")))
    }

    @Test
    fun theNotificationsLinkShowsTheInboxUnderItsTitle() {
        startedOnTheDashboard()
        val inbox = openLink("hkdl://notifications?title=Inbox") as BrazeContentCardActivity
        assertTrue(inbox.shownTexts().toString(), "Inbox" in inbox.shownTexts())
        assertTrue(inbox.allFragments().any { it is ContentCardsFragment })
    }

    @Test
    fun theCallLinksAskToCallTheirNumber() {
        startedOnTheDashboard()
        val reserve = openLink("hkdl://dining/reserve?tel=85255500100") as CallDialogActivity
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("85255500100", shadowOf(ask).title.toString())
        assertEquals(listOf("Call charges from your phone provider may apply.", "Call"),
            listOf(shadowOf(ask).message.toString(), ask.getButton(DialogInterface.BUTTON_POSITIVE).text.toString()))
        // Call: the dialer with the number, and the dialog's screen closes
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tel:85255500100", shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.dataString)
        assertTrue(reserve.isFinishing)
        // the finder's call to book: the content store's facility and its phone number; no facility, no call
        openLink("hkdl://finder/calltobook?facilityId=" + Uri.encode("explorers-club;entityType=restaurant;destination=hkdl")) as FinderCallDialogActivity
        assertEquals("+852 5550 0100", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertNull(openLink("hkdl://finder/calltobook"))
    }

    @Test
    fun theHealthLinksShowTheHealthCheckDocumentsPages() {
        startedOnTheDashboard()
        val guidelines = openLink("hkdl://health/guidelines") as HealthCheckActivity
        assertTrue(guidelines.shownTexts().toString(), "Health guidelines" in guidelines.shownTexts())
        assertTrue(guidelines.page().contains("Check the park's health guidelines"))
        val advisory = openLink("hkdl://health/advisory") as HealthCheckActivity
        assertTrue(advisory.shownTexts().toString(), advisory.shownTexts().containsAll(listOf("I confirm", "I can't confirm")))
        assertTrue(advisory.page().contains("Stay home if you feel unwell"))
    }

    @Test
    fun theMoreMenusHelpRowOpensAboutWhosePullDownBarClosesIt() {
        val about = aboutFromTheMoreMenu()
        val logo = about.findViewById<View>(about.resources.getIdentifier("about_logo", "id", about.packageName))
        // ten taps unlock the debug settings, but not in a release build (the app's ParkAppConfiguration)
        repeat(10) { logo.performClick() }
        assertNull(nextScreen(waitMillis = 1_000))

        // a swipe-to-dismiss screen: its pull-down bar slides it away
        val panel = about.findViewById<DisneySlidingUpPanelLayout>(ViewIds.sliding_layout)
        about.findViewById<View>(ViewIds.img_pulldown_button).performClick()
        for (frame in 0 until 100) {
            if (about.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            panel.computeScroll()
        }
        assertEquals(PanelState.COLLAPSED, panel.panelState)
        assertTrue(about.isFinishing)
    }

    @Test
    fun aboutsContactUsButtonShowsTheHelpDocumentsContactPage() {
        val about = aboutFromTheMoreMenu()
        about.tapText("Contact Us")
        val page = opened<ContactUsHybridActivity>().allFragments().filterIsInstance<HybridFragment>().single()
        assertEquals("http://127.0.0.1:4990/webc/store/hkdl-mobile/contact-us/index.html", shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun aVideoLinkPlaysAnAllowedVideoWhoseCallToActionFollowsItsLink() {
        startedOnTheDashboard()
        val content = """{"title":"Parade","videoURL":"http://127.0.0.1:4990/webc/store/hkdl-mobile/video/parade.mp4",""" +
            """"ctaText":"Book now","ctaDeeplink":"hkdl://dining/reserve?tel=85255500100"}"""
        val player = openLink("hkdl://video/fullscreen?CTX=" + URLEncoder.encode(content, "UTF-8")) as ParkLibVideoPlayerActivity
        assertEquals(content, player.intent.getStringExtra("actionContentKey"))
        // a tap on the portrait volume button: it shows the sound's new state (on ♪, off ✕)
        val volume = player.findViewById<TextView>(ViewIds.videoVolume)
        volume.performClick()
        assertTrue(volume.text.toString(), volume.text.toString() in setOf("♪", "✕"))
        player.tapText("Book now")
        opened<CallDialogActivity>().finish()
        assertTrue(player.isFinishing)
        // only an address that the experience configuration's videoUrl pattern allows, and no other video link
        val elsewhere = """{"title":"Elsewhere","videoURL":"https://video.example.org/a.mp4"}"""
        assertNull(openLink("hkdl://video/fullscreen?CTX=" + URLEncoder.encode(elsewhere, "UTF-8")))
        assertNull(openLink("hkdl://video?id=parade"))
    }

    @Test
    fun aVideoLinkWhoseContentHoldsAPercentSignPlaysThatContent() {
        startedOnTheDashboard()
        val content = """{"title":"100% Parade","videoURL":"http://127.0.0.1:4990/webc/store/hkdl-mobile/video/parade.mp4"}"""
        val player = openLink("hkdl://video/fullscreen?CTX=" + URLEncoder.encode(content, "UTF-8")) as ParkLibVideoPlayerActivity
        assertEquals(content, player.intent.getStringExtra("actionContentKey"))
    }

    @Test
    fun aPushMessageShowsANotificationThatOpensItsLink() {
        startedOnTheDashboard()
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.buildService(ParkLibMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234567890")
            putString("google.message_id", "m-1")
            putString("_mId", "42")
            putString("title", "Before your visit")
            putString("body", "Read the health guidelines")
            putString("uri", "hkdl://health/guidelines")
        }))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Before your visit", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // a tap on the notification: its intent, the launcher with the link, in the running app
        app.startActivity(shadowOf(shown.contentIntent).savedIntent)
        opened<HealthCheckActivity>()
    }

    @Test
    fun aPermissionsLinkShowsItsFlow() {
        startedOnTheDashboard()
        val flow = openLink("hkdl://permissions?feature=linking") as FtueActivity
        idleUntil { "Link your tickets" in flow.shownTexts() }
        assertTrue(flow.shownTexts().toString(), flow.shownTexts().containsAll(listOf("Link your tickets", "Camera")))
    }

    @Test
    fun theDebugLinkLauncherOpensATypedLinkInTheRunningApp() {
        startedOnTheDashboard()
        val launcher = Robolectric.buildActivity(DeeplinkLauncherActivity::class.java).setup().get()
        assertEquals("hkdl://", launcher.findViewById<TextView>(ViewResources.tv_deeplink_schema).text.toString())
        launcher.findViewById<EditText>(ViewResources.txt_deeplink).setText("health/guidelines")
        launcher.findViewById<HyperionButton>(ViewResources.launch_button).performClick()
        opened<HealthCheckActivity>()
    }

    @Test
    fun theMoreMenusLinkTicketsRowOpensTheLinkingHubWhoseCameraAsksForTheCamera() {
        val finder = signIn()
        finder.tapTab(4) { it is MoreFragment }
        idleUntil { "Link Tickets and Passes" in finder.shownTexts() && "Pat Lee" in finder.shownTexts() }
        // the profile row: the signed-in guest's name
        assertTrue(finder.shownTexts().toString(), "Pat Lee" in finder.shownTexts())
        finder.tapText("Link Tickets and Passes")
        // signed in, the menu ends with its sign-out row
        assertTrue(finder.shownTexts().toString(), "Sign Out" in finder.shownTexts())
        val hub = opened<LinkingHubActivity>()
        idleUntil { "Use camera" in hub.shownTexts() }
        assertTrue(hub.shownTexts().toString(), hub.shownTexts().containsAll(listOf("Scan", "Type it")))
        // the camera tab's button: the linking permission flow first (the permissions document's)
        hub.tapText("Use camera")
        val flow = opened<FtueActivity>()
        assertEquals("linking", flow.intent.getStringExtra("feature"))
        // its Camera row asks Android for the camera, which the guest allows: the flow is complete and closes
        idleUntil { "Camera" in flow.shownTexts() }
        flow.tapText("Camera")
        answerThePermissionRequest(allow = true)
        for (frame in 0 until 100) if (!flow.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(Activity.RESULT_OK, shadowOf(flow).resultCode)
        // its result goes back to the hub, which opens the scan camera with the glue text's words
        shadowOf(hub).receiveResult(flow.intent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        val camera = opened<CameraActivity>()
        assertEquals("Scan your ticket", camera.stackComponent.toolbar.headerTitle.toString())
        assertEquals("Looking for a code", camera.findViewById<TextView>(ViewIds.lookingTextView).text.toString())
    }

    @Test
    fun aLostConnectionShowsTheOfflineBanner() {
        val finder = startedOnTheDashboard()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the connection goes: no active network, and Android's connectivity broadcast (sticky, as the system sends it)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // the network monitor checks every 30 s, and at once when the app comes back to the foreground
        leaveAndComeBack()
        val offline = "No internet connection. Check your connection and try again."
        idleUntil { offline in finder.shownTexts() }
        assertTrue(finder.shownTexts().toString(), offline in finder.shownTexts())
    }

    @Test
    fun theStartsBackgroundWorkFetchesTheSplashAnimationAndReportsTheLocation() {
        val app = aValidatedNetwork()
        startedOnTheDashboard()
        // FinderActivity queues the experience configuration's splash animation, fetched from the stand-in into its file
        val url = "http://127.0.0.1:4990/webc/store/animations/splash.json"
        val cache = AnimationFileCache(app)
        val splash = File("stubs/data/parkapi/core/store/animations/splash.json").readText()
        // the file is there from the download's start, its text once the download has written it
        idleUntil { cache.isCached(url) && File(cache.getCachedFilePath(url)).readText() == splash }
        assertEquals(splash, File(cache.getCachedFilePath(url)).readText())
        // the application's 12-hour location report has run once: its next run is 12 hours on
        val report = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("LocationUpdateBackgroundTask").get().single() }
        // (a running work's next run time is Long.MAX_VALUE until it is enqueued again)
        idleUntil { report().state == WorkInfo.State.ENQUEUED && report().nextScheduleTimeMillis > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(11) }
        assertEquals(WorkInfo.State.ENQUEUED, report().state)
        assertTrue(report().nextScheduleTimeMillis > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(11))
    }

    /**
     * Location regions and uploads: the graph's region monitor (DisneyLocationRegionsMonitorImpl) starts only from its
     * initialize, with a LocationRegionsConfiguration that nothing in the tree builds. So a signed-in guest's fix, with the
     * location allowed (in the install tutorial), reaches only the start's 12-hour location report; the fused provider is
     * never asked for the location receiver's updates, a reboot registers no geofence (none stored), no upload job is queued
     * and no GPS point or geofence event reaches the location-services stand-in.
     */
    @Test
    fun aSignedInGuestsFixReachesTheLocationReportButNoRegionTrackingOrUpload() {
        val app = aValidatedNetwork()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.3133; longitude = 114.0419; accuracy = 8f; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        signIn()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val reported = { PrefsStore.getString(app, "most_recent_location", null)?.let { JSONObject(it).getDouble("latitude") } }
        idleUntil { reported() != null }
        assertEquals(fix.latitude, reported())
        // the location receiver's intents, which the location manager's start and the geofence helper hand to Play services
        fun receiverIntent(action: String) = PendingIntent.getBroadcast(app, 0, Intent("com.evtetec.wdpro.locationservices.DisneyLocationReceiver.$action")
            .setClassName(app, "com.evtetec.wdpro.locationservices.location_core.sync.DisneyLocationReceiver"), PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_NO_CREATE)
        assertNull(receiverIntent("LOCATION"))
        assertNull(receiverIntent("GEOFENCE"))
        val jobs = app.getSystemService(JobScheduler::class.java).allPendingJobs.map { it.service.className }
        assertTrue(jobs.toString(), jobs.none { it.startsWith("com.evtetec.wdpro.locationservices.") })
        assertEquals(listOf<JSONObject>(), standIns.locationRegions.gpsUploads() + standIns.locationRegions.geofenceEvents())
    }

    /** A connected and validated network (background work's constraint); answers the application. */
    private fun aValidatedNetwork(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        return app
    }

    /**
     * Package removed and account sync: the HKDL sign-in keeps the guest in its own profile store and puts this app on no
     * shared guest account, so another app's removal (the manifest's PackageRemovedReceiver, injected by the app's graph)
     * signs nobody out, and the guest's return (AppLifecycleObserver's resume sync) finds no account to sync.
     */
    @Test
    fun anotherAppsRemovalAndTheGuestsReturnKeepTheGuestSignedIn() {
        val finder = signIn()
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"))
        // the broadcast reaches the manifest's receiver
        assertTrue(shadowOf(finder.application).getReceiversForIntent(removed).any { it is PackageRemovedReceiver })
        finder.sendBroadcast(removed)
        shadowOf(Looper.getMainLooper()).idle()
        leaveAndComeBack()
        assertEquals(0, AccountManager.get(finder).getAccountsByType(DisneyAccountManager.ACCOUNT_TYPE).size)
        assertTrue(HKDLProfileUtils.isLoggedIn(finder))
        assertTrue(finder.shownTexts().toString(), "Sign in to plan your day" !in finder.shownTexts())
    }

    private fun aboutFromTheMoreMenu(): AboutActivity {
        val finder = startedOnTheDashboard()
        finder.tapTab(4) { it is MoreFragment }
        idleUntil { "Help and About" in finder.shownTexts() }
        finder.tapText("Help and About")
        val about = opened<AboutActivity>()
        val header = about.findViewById<TaltaTo>(ViewIds.snowball_header)
        idleUntil { header.headerTitle?.toString() == "About this app" }
        assertEquals("About this app", header.headerTitle?.toString())
        assertTrue(about.shownTexts().toString(), about.shownTexts().containsAll(listOf("Park App", "Contact Us")))
        return about
    }

    private fun HealthCheckActivity.page() =
        shadowOf(screenViews().filterIsInstance<WebView>().single()).lastLoadDataWithBaseURL.data
}
