/*
 * Checks which links BranchDeepLinkHandler.handleDynamicLink claims for Branch, with a handler
 * built on one Activity and the app.dashboard3.AppConfig whose Branch testing switch it reads. The
 * answer depends on two settings: the "is_first_launch" preference written through PrefsStore, and
 * isBranchIoTestEnabled on that config. Each test sets these before asking. Links are built from
 * the host strings in StringResources, so the expected answers follow whatever hosts the resources
 * define.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import app.core.EnergyStateTracker
import app.di4.StringResources
import app.glue.PrefsStore
import app.marketing.PushIdentifier
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Which links the launcher hands to Branch: a first launch without a link, and links on the live
 * Branch hosts; the test hosts only while Branch testing is switched on.
 */
@RunWith(RobolectricTestRunner::class)
class BranchDeepLinkHandlerTest {

    /**
     * Driven through setup, so the activity is fully created; it is the handler's context and the
     * source of the host strings.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parkConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
    private val secretConfig = app.dashboard3.AppConfig(activity, parkConfig)
    /**
     * Hands null to every identifier request and ignores resend requests, so no push identifier is
     * ever available to the handler.
     */
    private val noIdentifier = object : PushIdentifier {
        override fun fetchIdentifier(onComplete: (String?) -> Unit) = onComplete(null)
        override fun getSwid() = ""
        override fun resendToken(resendMobilePushIdentifierToken: () -> Unit) = Unit
    }
    /**
     * The tracker gets the configuration and the activity; every other argument is null.
     */
    private val handler = BranchDeepLinkHandler(CrashHelper(), noIdentifier, secretConfig,
        EnergyStateTracker(parkConfig, null, null, activity, null, null, null, null, null, null), activity)

    private fun linkOn(hostName: Int): Uri =
        Uri.Builder().scheme("https").authority(activity.getString(hostName)).path("dashboard").build()

    private fun taken(link: Uri?) = handler.handleDynamicLink(link, activity)

    @Test
    fun aFirstLaunchWithoutALinkGoesToBranchOtherLinksOnlyOnItsHosts() {
        val other = Uri.parse("hkdl://finder/detail?facilityId=1")
        // Before the flag is written the launch counts as a first launch: null is taken, and the
        // custom-scheme link is not.
        assertEquals(listOf(true, false), listOf(taken(null), taken(other)))

        // Once the launch is no longer the first, null is refused and only the live Branch hosts
        // are taken; the test host is refused while testing is off.
        PrefsStore.putBoolean(activity, "is_first_launch", false)
        assertEquals(
            listOf(false, true, true, false, false),
            listOf(taken(null), taken(linkOn(StringResources.deeplink_branch_host)),
                taken(linkOn(StringResources.qr_deeplink_branch_host)),
                taken(linkOn(StringResources.deeplink_branch_host_test)), taken(other))
        )
    }

    @Test
    fun theTestHostsAreBranchLinksOnlyWhileBranchTestingIsOn() {
        PrefsStore.putBoolean(activity, "is_first_launch", false)
        val testHosts = listOf(StringResources.deeplink_branch_host_test, StringResources.qr_deeplink_branch_host_test)
        assertEquals(listOf(false, false), testHosts.map { taken(linkOn(it)) })

        // The switch is read on each call, so setting it on the same config changes the answer
        // without rebuilding the handler.
        secretConfig.isBranchIoTestEnabled = true
        assertEquals(listOf(true, true), testHosts.map { taken(linkOn(it)) })
    }
}
