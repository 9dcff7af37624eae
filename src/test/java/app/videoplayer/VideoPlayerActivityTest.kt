/*
 * Drives VideoPlayerActivity with a content JSON string and reads what it shows and what it
 * reports. VideoPlayerTestApplication injects the activity by hand. It gives a proxy analytics
 * helper that records each trackVideoAction call, a navigation listener that records entries, an
 * AppEventHub over that same helper, texts without glue text, the experience source set by start,
 * and a network monitor whose previous event is reachable. Each test builds the activity through
 * start and then checks its views and the recorded actions.
 */
package app.videoplayer

import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.di2.ViewIds
import app.facility.data.ExperienceSource
import app.analytics.AppEventHub
import app.config3.MobileFeature
import app.dashboard.store.ExperienceConfigRepository
import app.diagnostics.BandwidthSampler
import app.sync.Channel
import app.tracking.CrashHelper
import com.evtetec.hkdlprofile.domain.glueTextLocalizerWithoutGlueText
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.Navigator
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import syncgateway.ReplicatedDatabase
import java.lang.reflect.Proxy

/** The application as the player uses it: the graph injects the player's delegate (AppEventHub), texts, experience and network monitor. */
class VideoPlayerTestApplication : Application(), HasAndroidInjector {
    /**
     * Set by start before each activity is built; the injector reads it, and an unset lateinit
     * would throw.
     */
    lateinit var experience: ExperienceSource
    /**
     * One pair per trackVideoAction call, in call order: its first argument as the action name and
     * its second as the map.
     */
    val actions = mutableListOf<Pair<String, Map<*, *>>>()
    val navigations = mutableListOf<NavigationEntry<*>>()

    /**
     * Every method other than trackVideoAction does nothing and returns null.
     */
    private val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
        if (method.name == "trackVideoAction") actions.add(args[0] as String to args[1] as Map<*, *>)
        null
    } as AnalyticsHelper

    /**
     * Only a VideoPlayerActivity gets these fields; any other target is left untouched.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector {
        if (it is VideoPlayerActivity) {
            it.analyticsHelper = analytics
            it.navigationListener = Navigator.NavigationListener { _, entry -> navigations.add(entry); true }
            it.videoPlayerDelegate = AppEventHub(analytics, CrashHelper(), BandwidthSampler(), this)
            it.glueTextUtil = glueTextLocalizerWithoutGlueText() // the player reads only its rotation cue's keys
            it.experienceRepository = experience
            // the network answers: a playback error is the video's own
            it.reachabilityMonitor = object : NetworkMonitor(this, null, null) {
                override fun getPreviousEvent() = ReachabilityEvent(true, null)
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = VideoPlayerTestApplication::class)
class VideoPlayerActivityTest {

    /**
     * The database has the experience feature; start builds the experience repository over its
     * EXPERIENCE channel.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.EXPERIENCE))

    private val app get() = RuntimeEnvironment.getApplication() as VideoPlayerTestApplication

    /** As a `video/fullscreen?CTX=...` link hands the decoded content to the player (actionContentKey). */
    private fun start(content: String): ActivityController<VideoPlayerActivity> {
        // Set again on each call, before the activity exists, so the injected repository always
        // reads this test's database.
        app.experience = ExperienceConfigRepository(db.manager, db.manager.getChannel(Channel.ChannelName.EXPERIENCE))
        // The content string goes in unchanged under actionContentKey; the tests pass JSON with a
        // title and, in some cases, a videoURL.
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("actionContentKey", content)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent)
        // The theme is set before setup creates, starts and resumes the activity, so its views
        // inflate against an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        // Runs the work the activity has posted, so its first state is shown before the controller
        // is returned.
        ShadowLooper.idleMainLooper()
        return controller
    }

    @Test
    fun contentWithNeitherVideoNorImageOrWithABadVideoUrlShowsTheUnavailableErrorWithoutRetry() {
        val empty = start("""{"title":"Nothing"}""").get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(ViewIds.videoErrorMessage).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(ViewIds.videoRetry).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(ViewIds.image_view).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(ViewIds.videoPlayerView).visibility)

        // A second activity in the same test: actions are not cleared in between, so the
        // ErrorVideo check holds if either activity reported one.
        val bad = start("""{"title":"Broken","videoURL":"not a url"}""").get()
        assertEquals(View.VISIBLE, bad.findViewById<View>(ViewIds.videoErrorMessage).visibility)
        assertEquals(View.GONE, bad.findViewById<View>(ViewIds.videoRetry).visibility)
        assertTrue(app.actions.any { it.first == "ErrorVideo" })
    }

    /** Two quick taps on one of the player's side areas, as VideoTouchListener's gesture detector reads them. */
    private fun doubleTap(area: View) {
        val now = android.os.SystemClock.uptimeMillis()
        // The second tap's down comes 150 ms after the first, inside GestureDetector's double-tap
        // window (300 ms by default); each up carries its own tap's down time.
        for ((down, up) in listOf(now to now + 50, now + 150 to now + 200)) {
            area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            area.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10f, 10f, 0))
        }
    }

    @Test
    fun aDoubleTapOnTheLeftSkipsBackAndOnTheRightNeverSkipsBack() {
        val screen = start("""{"title":"Castle Show","videoURL":"https://media.example.com/castle.mp4"}""").get()
        // The tap areas are set up at the first draw.
        screen.findViewById<View>(ViewIds.leftTap).viewTreeObserver.dispatchOnPreDraw()

        doubleTap(screen.findViewById(ViewIds.leftTap))
        // One left double tap gives exactly one VideoBackward action and shows the backward icon.
        assertEquals(1, app.actions.count { it.first == "VideoBackward" })
        assertEquals(View.VISIBLE, screen.findViewById<View>(ViewIds.icon_video_backward).visibility)

        // The right area skips forward, which needs a known duration with more than 10 s left; it never skips back.
        doubleTap(screen.findViewById(ViewIds.rightTap))
        // Still one: the right area's double tap adds no VideoBackward action.
        assertEquals(1, app.actions.count { it.first == "VideoBackward" })
    }
}
