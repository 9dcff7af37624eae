/*
 * Sets up the same bottom-bar host as BaseFoundationActivity, but on top of
 * SwipeToDismissWithHeaderActivity. It turns off swipe dismissal and hides that parent's pull-down
 * bar. The navigation helper passes straight to BaseFoundationActivity's builder, so both hosts
 * share one transition name. This class never calls setContentView itself, so the tab container
 * lookup needs the layout to be in place once super.onCreate returns.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import annotations.ExportedApi
import support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.DateUtils
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.tracking.ActivityTracking

@ActivityTracking
open class FoundationActivity : SwipeToDismissWithHeaderActivity(), FoundationHost {

    @field:Inject
    lateinit var time: DateUtils

    private lateinit var bottomBar: FrameLayout

    companion object {
        @ExportedApi
        fun getFoundationNavigation(activity: Activity, intent: Intent): IntentNavigationEntry.Builder {
            return BaseFoundationActivity.getFoundationNavigation(activity, intent)
        }
    }

    /**
     * This overrides the parent's layout hook instead of setting content here.
     */
    override fun getLayoutResourceId(): Int = LayoutIds.foundation_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            navigator.navigate(FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(ViewIds.tabContainer).noPush().withTransitions().build())
        }
        // Swipe is turned off and the pull-down bar hidden before the tab bar is looked up.
        disableSwipe(0f)
        pullDownBar.visibility = View.GONE
        bottomBar = findViewById(ViewIds.tabContainer)
        ViewCompat.setTransitionName(bottomBar, getString(StringIds.foundationTransitionName))

        // Unlike the base class, this slide excludes no targets, so the status bar background is
        // not kept out of the animation.
        val slide = Slide().apply {
            slideEdge = Gravity.RIGHT
        }

        window.enterTransition = slide
        window.setAllowEnterTransitionOverlap(true)
        useThirdLevelAnimationsOnExit()
    }
}
