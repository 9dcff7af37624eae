package com.evtetec.wdpro.support.activities

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di2.ViewIds
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The swipe-to-dismiss shell as the second-level screens open it (SwipeToDismissWithHeaderActivity.newIntent
 * with the page to show): the page shows on the expanded panel, and the pull-down bar slides the panel
 * down and closes the screen. Robolectric draws no frames, so the test runs the panel's slide
 * (computeScroll) as the clock moves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class SwipeToDismissActivityTest {

    class Page : Fragment(android.R.layout.simple_list_item_1)

    @Test
    fun theShellShowsItsPageAndThePullDownBarClosesIt() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        val events = mutableListOf<String>()
        val analytics = Proxy.newProxyInstance(AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
            if (method.name == "trackEvent") events += args[0] as String
            null
        } as AnalyticsHelper
        app.inject = { (it as? BaseActivity)?.analyticsHelper = analytics }
        val intent = SwipeToDismissWithHeaderActivity.newIntent(app, FragmentNavigationEntry.Builder(Page()).build())
            .setClass(app, SwipeToDismissWithHeaderActivity::class.java)
        val controller = Robolectric.buildActivity(SwipeToDismissWithHeaderActivity::class.java, intent)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val panel = screen.findViewById<DisneySlidingUpPanelLayout>(ViewIds.sliding_layout)
        assertEquals(PanelState.EXPANDED, panel.panelState)
        assertTrue(screen.supportFragmentManager.fragments.single() is Page)

        screen.findViewById<View>(ViewIds.img_pulldown_button).performClick()
        for (frame in 0 until 100) {
            if (screen.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            panel.computeScroll()
        }
        assertEquals(PanelState.COLLAPSED, panel.panelState)
        assertTrue(screen.isFinishing)
        assertEquals("Dismiss", events.first())
    }
}
