/*
 * Activity that loads a layout with a tabContainer, shows a BottomNavigationFragment in it, and
 * plays enter transitions. onCreate requests content transitions, sets the layout and marks the
 * content view as one transition group. On a fresh start only, it navigates to the fragment. On
 * Lollipop and above it gives the container a transition name and sets a slide enter transition.
 * getFoundationNavigation uses the same container id and transition name on the launching
 * activity, so the two views pair up as a shared element.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.support.util.AndroidVersionUtil
import javax.inject.Inject

/**
 * The foundation activity is a container hosting the bottom navigation tabs.
 */
open class FoundationBaseActivity : BaseActivity(), FoundationActivityType {

    @Inject
    lateinit var time: Time

    private lateinit var bottomBar: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        with(window) {
            // Window features must be requested before content is added, so this comes before
            // super.onCreate and setContentView.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResourceId())
        val group = findViewById<ViewGroup>(android.R.id.content)
        // The whole content view is treated as one unit during activity transitions.
        ViewGroupCompat.setTransitionGroup(group, true)

        // After recreation the fragment manager restores the fragment, so navigating again would
        // add a second one.
        if (savedInstanceState == null) {
            val navigationEntryBuilder = FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
            navigationEntryBuilder.withContainerId(R.id.tabContainer).noPush()
            navigator.navigateTo(navigationEntryBuilder.build())
        }
        bottomBar = findViewById<FrameLayout>(R.id.tabContainer)
        if (AndroidVersionUtil.isLollipopOrAbove()) {
            // This name must match the one passed in getFoundationNavigation, or the shared
            // element will not pair.
            ViewCompat.setTransitionName(bottomBar, getString(R.string.foundationTransitionName))
            val slide = Slide().apply {
                excludeTarget(android.R.id.statusBarBackground, true)
                // The new screen slides in from the right edge, and the status bar background is
                // left out of the animation.
                slideEdge = Gravity.RIGHT
            }
            window.enterTransition = slide
            window.allowEnterTransitionOverlap = true
        }
    }

    @LayoutRes
    open fun getLayoutResourceId(): Int = R.layout.foundation_base_activity

    override fun onBackPressed() {
        // Only on API 21 and 22 is RESULT_OK set before the default back handling; other versions
        // leave the result unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Helper method to retrieve a [IntentNavigationEntry.Builder] instance for navigating
         * to the [FoundationBaseActivity] using scene transition animations
         *
         * @param activity Source activity (activity that will launch the new activity).
         * @param intent Intent of the destination activity
         *
         * @return A prebuilt [IntentNavigationEntry.Builder]
         */
        @JvmStatic
        fun getFoundationNavigation(activity: Activity, intent: Intent): IntentNavigationEntry.Builder {
            val intentNavigationBuilder = IntentNavigationEntry.Builder(intent)

            val animationTransition = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    activity.findViewById<FrameLayout>(R.id.tabContainer),
                    activity.getString(R.string.foundationTransitionName))
            intentNavigationBuilder.withActivityOptions(animationTransition)

            // The builder is returned unbuilt so callers can add more options before build().
            return intentNavigationBuilder
        }
    }
}
