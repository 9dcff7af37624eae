/*
 * Hosts a bottom navigation fragment in the tab container and gives the window a right-edge slide
 * as its enter transition. On first creation, onCreate asks the navigator to put a new
 * BottomNavigationFragment in the tab container without pushing it. The container then gets a
 * shared transition name. The companion builder pairs that same name with the caller's tab
 * container, so the bar can carry across a scene transition. Subclasses may swap the layout
 * through getLayoutResourceId, but the lateinit bottomBar lookup needs the tab container to exist.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import annotations.ExportedApi
import support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.DateUtils
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds

open class BaseFoundationActivity : CommonsBaseActivity(), FoundationHost {

    @field:Inject
    lateinit var time: DateUtils

    lateinit var bottomBar: FrameLayout
        private set

    companion object {

        @ExportedApi
        @JvmStatic
        fun getFoundationNavigation(activity: Activity, intent: Intent): IntentNavigationEntry.Builder {
            val request = IntentNavigationEntry.Builder(intent)
            // The shared element is the calling activity's own tab container under the same string
            // that onCreate sets on the new bar, which lets the bars match up.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    activity.findViewById<FrameLayout>(ViewIds.tabContainer),
                    activity.getString(StringIds.foundationTransitionName))
            request.withActivityOptions(options)
            return request
        }
    }

    open fun getLayoutResourceId(): Int = LayoutIds.foundation_base_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        // As a transition group, the content root slides as one unit instead of its children
        // animating separately.
        ViewGroupCompat.setTransitionGroup(findViewById(android.R.id.content), true)
        // This is skipped when state is being restored, so the fragment is only requested on first
        // creation.
        if (savedInstanceState == null) {
            navigator.navigate(FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(ViewIds.tabContainer).noPush().withTransitions().build())
        }
        bottomBar = findViewById(ViewIds.tabContainer)
        ViewCompat.setTransitionName(bottomBar, getString(StringIds.foundationTransitionName))

        val slide = Slide().apply {
            // Leaving out the status bar background keeps it fixed while the content slides.
            excludeTarget(android.R.id.statusBarBackground, true)
            slideEdge = Gravity.RIGHT
        }

        window.enterTransition = slide
        window.setAllowEnterTransitionOverlap(true)
    }
}
