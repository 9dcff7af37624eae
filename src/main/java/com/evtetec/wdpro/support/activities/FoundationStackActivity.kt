/*
 * Runs one activity in one of two modes, chosen by a ScreenType read once from the intent extra
 * and falling back to FOUNDATION. In STACK mode, getDelegate swaps the AppCompat delegate for a
 * StackComponentImpl created on first request, and the same instance later handles back presses
 * and finish. In FOUNDATION mode, onCreate requests content transitions, places a
 * BottomNavigationFragment in the tab container and sets a slide-in enter transition. Both
 * onCreate and getDelegate call fetchScreenType first, because the type must be known before
 * either can choose a path.
 */
package com.evtetec.wdpro.support.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.StackComponentImpl
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.support.util.AndroidVersionUtil

abstract class FoundationStackActivity : BaseActivity() {
    /**
     * Read only through type, so reading it before fetchScreenType throws; it is set once and
     * never changes afterwards.
     */
    private lateinit var screenType: ScreenType

    private var bottomBar: FrameLayout? = null

    private lateinit var stackComponentImpl: StackComponentImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        // The type is needed before super.onCreate, because window features must be requested
        // before any content is added.
        fetchScreenType()

        if (type == ScreenType.FOUNDATION) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }

        super.onCreate(savedInstanceState)

        setContentView(getLayoutResourceId())

        when (type) {
            // No null check is needed here: super.onCreate and setContentView both go through
            // getDelegate, which has already created stackComponentImpl for STACK.
            ScreenType.STACK -> stackComponentImpl.setAnalyticsHelper(analyticsHelper)
            ScreenType.FOUNDATION -> setupFoundation(savedInstanceState)
        }
    }

    private fun setupFoundation(savedInstanceState: Bundle?) {
        ViewGroupCompat.setTransitionGroup(findViewById(android.R.id.content), true)

        // On recreation the fragment manager restores the bottom navigation fragment itself, so
        // navigating again would add a second copy.
        if (savedInstanceState == null) {
            navigator.navigateTo(FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(R.id.tabContainer)
                    .noPush()
                    .build())
        }

        bottomBar = findViewById(R.id.tabContainer)

        if (AndroidVersionUtil.isLollipopOrAbove()) {
            // The transition name on the tab container lets it be matched as a shared element,
            // while the rest of the content slides in from the right edge.
            ViewCompat.setTransitionName(bottomBar!!, getString(R.string.foundationTransitionName))
            val slide = Slide()
            // Excluding the status bar background keeps it fixed while the content slides.
            slide.excludeTarget(android.R.id.statusBarBackground, true)
            slide.slideEdge = Gravity.RIGHT
            window.enterTransition = slide
            window.allowEnterTransitionOverlap = true
        }

    }

    override fun getDelegate(): AppCompatDelegate {
        // With no intent the type cannot be read, so the default delegate is returned.
        if (intent != null) {
            fetchScreenType()

            return when (type) {
                ScreenType.STACK -> {
                    // The first STACK request creates the wrapper around the default delegate;
                    // later calls reuse it, so every caller sees one delegate.
                    if (!::stackComponentImpl.isInitialized) {
                        stackComponentImpl = StackComponentImpl(this@FoundationStackActivity,
                                super.getDelegate(),
                                useThirdLevelAnimation(),
                                overlapToolbar())
                    }
                    stackComponentImpl
                }
                ScreenType.FOUNDATION -> super.getDelegate()
            }
        }
        return super.getDelegate()
    }

    private fun fetchScreenType() {
        if (!::screenType.isInitialized) {
            // A missing extra, or one that is not a ScreenType, yields null from the safe cast and
            // so becomes FOUNDATION.
            screenType = intent.getSerializableExtra("valdelio_extra_activity_type") as? ScreenType ?: ScreenType.FOUNDATION
        }
    }

    override fun onBackPressed() {
        when (type) {
            ScreenType.STACK -> stackComponentImpl.onBackPressed()
            ScreenType.FOUNDATION -> {
                // Only on API 21 and 22 is RESULT_OK set before the normal back handling.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setResult(Activity.RESULT_OK)
                }
                super.onBackPressed()
            }
        }
    }

    val type: ScreenType
        get() = screenType

    /**
     * Read once, when stackComponentImpl is created in getDelegate, so changing the result
     * afterwards has no effect.
     */
    open fun useThirdLevelAnimation() = true

    @LayoutRes
    open fun getLayoutResourceId() = when (type) {
        ScreenType.STACK -> R.layout.activity_stack
        ScreenType.FOUNDATION -> R.layout.foundation_base_activity
    }

    val stackComponent: StackComponent
        get() = stackComponentImpl ?: throw UnsupportedOperationException("Screen type is not STACK")

    override fun finish() {
        super.finish()

        // Only a STACK activity will have created the component, so FOUNDATION skips this step.
        if (::stackComponentImpl.isInitialized) {
            stackComponentImpl.finish()
        }
    }

    /**
     * Like useThirdLevelAnimation, this is passed to the StackComponentImpl constructor once.
     */
    open fun overlapToolbar(): Boolean = false
}
