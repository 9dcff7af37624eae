/*
 * Drives the tutorial screen through the same start path the finder screen uses, then checks what
 * the welcome step shows. The test first confirms that the upgrade checker treats the fresh test
 * app as a new install. It then builds real collaborators and hands them to the test application's
 * inject hook, which sets them on any TutorialActivity passed to it. A plain host activity starts
 * the tutorial intent through the navigator, and Robolectric's recorded start is replayed to build
 * the tutorial. The main looper is then advanced so the entry animation and text binding have run
 * before the assertions.
 */
package com.evtetec.wdpro.park.tutorial

import android.os.Looper
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.core.EnergyStateTracker
import app.di2.AppModule
import app.di4.AnimationResources
import app.di4.StringResources
import app.di4.ViewResources
import app.permissions.PermissionLauncherHelper
import app.permissions2.LocationPermissionHelper
import app.permissions3.InstallStatus
import app.permissions3.UpgradeChecker
import app.settings.AppSettings
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper
import com.evtetec.wdpro.analytics.AnalyticsEnvironment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.valdelio.Navigator
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The install tutorial as FinderActivity opens it: on a first install UpgradeChecker says INSTALL, and
 * FinderActivity.onPostResume opens TutorialActivity.createIntent through its navigator (clear top, no
 * animation) and marks the load as launched from a deep link. The welcome step shows, and the body slides
 * up with the animation at the code's number (AnimationResources.animation_bottom_up, anim type 0x01).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class TutorialActivityTest {

    @Test
    fun aFirstInstallOpensTheWelcomeStepWithTheBodySlidingUp() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        // These settings keep the tutorial enabled: skip is false and an upgrade tutorial version
        // of 5 is set. The remaining builder fields are filled but never read back by this test.
        val settings = AppSettings.AppSettingsBuilder().setUpgradeTutorialVersion(5).setSkipTutorial(false)
            .setAppSupportEmailAddress("support@example.com").setContentAuthority("authority").setAccountType("account").build()
        val upgrade = UpgradeChecker(app, settings)
        // Both checks guard the precondition the rest of the test relies on: the empty test app is
        // in a first-install state that calls for the tutorial.
        assertEquals(InstallStatus.INSTALL, upgrade.installStatus)
        assertTrue(upgrade.shouldPromptUpgrade())

        val analytics = AdobeAnalyticsHelper(object : AnalyticsEnvironment {
            override fun getUniqueAppId() = "app"
            override fun getSwid() = ""
            override fun getStatePrefix() = "hkdl"
        }, CrashHelper())
        // The same tracker instance is handed to the activity as performanceTrackingUtil, and the
        // test marks it as launched from a deep link before the activity is created.
        val tracker = EnergyStateTracker(null, analytics, CrashHelper(), app, null, null, null, null, null, null)
        val permissions = LocationPermissionHelper()
        val prompts = AppModule()
        // The location settings are provided once, so the permission launcher and the activity's
        // defaultLocationSettings share one instance.
        val location = prompts.provideDefaultLocationSettings(permissions, analytics)
        // The as? cast makes the hook do nothing for anything but a TutorialActivity, such as the
        // plain host activity built below.
        app.inject = {
            (it as? TutorialActivity)?.apply {
                analyticsHelper = analytics
                authenticationManager = guestAuthenticationManager(app, null)
                crashHelper = CrashHelper()
                bus = StickyEventBus()
                time = DateUtils()
                launcherRegistration = PermissionLauncherHelper(location, prompts.providePermissionsManager(app, permissions, analytics),
                    prompts.provideLocationServices(app, permissions, analytics))
                defaultLocationSettings = location
                permissionsUtil = permissions
                finderConfiguration = settings
                tutorialUtils = upgrade
                timeTracker = AppLoadTimeTracker(analytics)
                performanceTrackingUtil = tracker
            }
        }

        // FinderActivity's navigator (BaseActivity's, no navigation listener) from the finder screen
        val finder = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The listener answers false for every navigation. The intent is started on the host with
        // the clear-top and no-animation settings, and Robolectric records that start.
        Navigator(finder) { _, _ -> false }.to(TutorialActivity.createIntent(finder)).clearTop().noAnimation().navigate()
        // The deep-link mark is set after navigating and before the tutorial is created, so it is
        // already in place for the activity's first lifecycle step.
        tracker.setLaunchedFromDeepLink(true)
        // Replaying nextStartedActivity builds the tutorial from exactly the intent the navigator
        // produced, flags included. Only create() runs here, so the body's entry animation can be
        // read before the later lifecycle steps.
        val opening = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(finder).nextStartedActivity).create()
        val body = opening.get().findViewById<View>(ViewResources.permission_body_container)
        // The reference is kept so the final check inspects this same animation after the looper
        // has run it.
        val slide = body.animation
        assertTrue(slide is TranslateAnimation)
        // The id is compared with a fixed literal, so this line fails whenever the resource id
        // changes. The next assertion checks type and entry name, which does not depend on the
        // numeric value.
        assertEquals(0x7f01000c, AnimationResources.animation_bottom_up)
        assertEquals("anim/animation_bottom_up", body.resources.getResourceTypeName(AnimationResources.animation_bottom_up) + "/" +
            body.resources.getResourceEntryName(AnimationResources.animation_bottom_up))
        // Runs the rest of the lifecycle up to visible. The controller returns the same activity
        // instance as opening.get().
        val screen = opening.start().postCreate(null).resume().visible().get()

        // the step's texts are bound once the content's fade has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The test compares against getString rather than a literal, so it follows the resource
        // text instead of a copy of it.
        assertEquals(screen.getString(StringResources.welcome_permission_title),
            screen.findViewById<TextView>(ViewResources.permission_title).text.toString())
        assertEquals(screen.getString(StringResources.welcome_primary_cta_title),
            screen.findViewById<TextView>(ViewResources.permission_primary_btn).text.toString())
        // On the welcome step the skip link is hidden but keeps its layout space, because it is
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(ViewResources.skip_text).visibility)
        // Both flags are needed: hasStarted alone would still pass if one second of idle time were
        // too short for the slide to finish.
        assertTrue(slide.hasStarted() && slide.hasEnded())
        // After the slide ends, the body is left visible rather than hidden.
        assertEquals(View.VISIBLE, body.visibility)
    }
}
