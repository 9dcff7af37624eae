/*
 * Reads the screen type from the intent and builds either a Foundation screen, with a bottom-bar
 * tab container, or a Stack screen wrapped by StackComponentImpl. getDelegate and onCreate both
 * call fetchScreenType. For STACK, getDelegate builds the stack component, and onCreate, finish
 * and onBackPressed later go through it. For FOUNDATION, onCreate requests content transitions,
 * then installs the bottom navigation fragment and a slide enter transition.
 */
package com.evtetec.wdpro.ma.support.core.common

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.StackComponentImpl
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import support.bottombar.BottomNavigationFragment
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.core.common.MAEdgeToEdgeExt.applyEdgeToEdgeInsets
import com.evtetec.wdpro.support.activities.HeaderScreen
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds

/**
 * This class helps to dynamically chose Foundation vs Stack behavior from new activities.
 */
abstract class DaggerOptionalFoundationStackActivity : DaggerOptionalBaseActivity(), ActivityType {

    /**
     * Built only for STACK screens, on the first getDelegate call; reading it on a FOUNDATION
     * screen throws UninitializedPropertyAccessException.
     */
    private lateinit var MAStackComponentImpl: StackComponentImpl

    /**
     * Set only by setupFoundation, so it stays null for STACK and getBottomBar then throws.
     */
    private var bottomBarLayout: FrameLayout? = null

    private lateinit var screenType: ScreenType

    @Inject
    lateinit var time: DateUtils

    override val type: ScreenType
        get() = screenType

    open fun overlapToolbar(): Boolean = false

    open fun useThirdLevelAnimation(): Boolean = true

    private fun fetchScreenType() {
        // The guard keeps the type fixed once read, since both getDelegate and onCreate call this.
        if (!::screenType.isInitialized) {
            // A missing extra, or one that is not a ScreenType, falls back to FOUNDATION.
            this.screenType = (intent.getSerializableExtra("valdelio_extra_activity_type") as? ScreenType).let {
                it ?: ScreenType.FOUNDATION
            }
        }
    }

    private fun setupFoundation(savedInstanceState: Bundle?) {

        ViewGroupCompat.setTransitionGroup(findViewById(android.R.id.content), true)

        // Only on a fresh start, so a recreated activity does not navigate to a second
        // BottomNavigationFragment.
        if (savedInstanceState == null) {
            maNavigator?.navigate(
                FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                    .withContainerId(ViewIds.tabContainer)
                    .noPush()
                    .build()
            )
        }

        val tabContainer: FrameLayout = findViewById(ViewIds.tabContainer)

        ViewCompat.setTransitionName(tabContainer, getString(StringIds.foundationTransitionName))
        // The new screen slides in from the right edge, and the status and navigation bar
        // backgrounds are left out of the animation.
        val slide = Slide()
        slide.excludeTarget(android.R.id.statusBarBackground, true)
        slide.excludeTarget(android.R.id.navigationBarBackground, true)
        slide.slideEdge = Gravity.RIGHT
        window.enterTransition = slide
        window.allowEnterTransitionOverlap = true

        bottomBarLayout = tabContainer
    }

    override fun finish() {
        super.finish()
        // FOUNDATION screens never build the stack component, so its finish is skipped for them.
        if (::MAStackComponentImpl.isInitialized) {
            MAStackComponentImpl.finish()
        }
    }

    fun getBottomBar(): FrameLayout = bottomBarLayout
            ?: throw UnsupportedOperationException("Screen type is not FOUNDATION")

    override fun getDelegate(): AppCompatDelegate {
        if (intent == null) {
            // Without an intent the activity uses the default Foundation delegate.
            return super.getDelegate()
        }

        fetchScreenType()
        return when (screenType) {
            ScreenType.STACK -> {

                // Built once and reused, so repeated getDelegate calls return the same stack
                // component wrapping the default delegate.
                if (!::MAStackComponentImpl.isInitialized) {
                    MAStackComponentImpl = StackComponentImpl(
                            this,
                            super.getDelegate(),
                            useThirdLevelAnimation(),
                            overlapToolbar()
                    )
                }
                MAStackComponentImpl

            }
            ScreenType.FOUNDATION -> super.getDelegate()
        }
    }

    /**
     * Reads screenType, so it must run after fetchScreenType, as onCreate ensures; subclasses may
     * override it to supply their own layout.
     */
    open fun getLayoutResourceId(): Int {
        return when (screenType) {
            ScreenType.STACK -> LayoutIds.activity_stack
            ScreenType.FOUNDATION -> LayoutIds.foundation_base_activity
        }
    }

    /**
     * Throws on FOUNDATION screens, where the stack component is never built.
     */
    fun getStackComponent(): HeaderScreen = MAStackComponentImpl

    override fun onBackPressed() {
        when (screenType) {
            ScreenType.STACK -> MAStackComponentImpl.onBackPressed()
            ScreenType.FOUNDATION -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fetchScreenType()

        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        if (screenType == ScreenType.FOUNDATION) {
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }

        super.onCreate(savedInstanceState)

        setContentView(getLayoutResourceId())
        this.applyEdgeToEdgeInsets()

        when (screenType) {
            // Relies on getDelegate having built the stack component by this point, or the
            // lateinit access throws.
            ScreenType.STACK -> MAStackComponentImpl.setAnalyticsHelper(analyticsHelper)
            ScreenType.FOUNDATION -> setupFoundation(savedInstanceState)
        }
    }
}
