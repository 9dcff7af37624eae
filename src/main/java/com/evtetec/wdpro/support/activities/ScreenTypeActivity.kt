/*
 * Picks between two screen modes named by a serializable extra on the launching intent. FOUNDATION
 * hosts the bottom navigation fragment like the foundation activities. STACK sends the AppCompat
 * delegate, back presses and finish through a StackComponentImpl. The type is read once and
 * cached, and both getDelegate and onCreate call fetchScreenType because the delegate may be
 * requested first. getBottomBar only works after foundation setup, and stackComponent only after a
 * stack delegate exists.
 */
package com.evtetec.wdpro.support.activities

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
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.commons.DateUtils
import javax.inject.Inject
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds

abstract class ScreenTypeActivity : CommonsBaseActivity() {

    /**
     * Before fetchScreenType runs, reading this throws, so getLayoutResourceId and onBackPressed
     * depend on onCreate or getDelegate having resolved it.
     */
    private lateinit var screenType: ScreenType
    /**
     * This is created only in STACK mode, on the first getDelegate call with a non-null intent.
     */
    private lateinit var stackComponentImpl: StackComponentImpl
    private var bottomBar: FrameLayout? = null

    // Falls back to FOUNDATION when the intent carries no screen type.
    private fun fetchScreenType() {
        if (!::screenType.isInitialized) {
            // Because of the safe cast, an extra of some other type also falls back to FOUNDATION
            // instead of throwing.
            val activityType = intent.getSerializableExtra("valdelio_extra_activity_type") as? ScreenType ?: ScreenType.FOUNDATION
            screenType = activityType
        }
    }

    private fun setupFoundation(savedInstanceState: Bundle?) {
        ViewGroupCompat.setTransitionGroup(findViewById(android.R.id.content), true)
        if (savedInstanceState == null) {
            navigator.navigate(FragmentNavigationEntry.Builder(BottomNavigationFragment.newInstance())
                .withContainerId(ViewIds.tabContainer).noPush().withTransitions().build())
        }
        val bar = findViewById<FrameLayout>(ViewIds.tabContainer)
        ViewCompat.setTransitionName(bar, getString(StringIds.foundationTransitionName))

        val slide = Slide().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
            slideEdge = Gravity.RIGHT
        }

        window.enterTransition = slide
        window.allowEnterTransitionOverlap = true
        // bottomBar is set last, so getBottomBar keeps throwing until foundation setup has
        // finished.
        bottomBar = bar
    }

    override fun finish() {
        super.finish()
        // The guard is needed because FOUNDATION screens never build the stack component.
        if (::stackComponentImpl.isInitialized) {
            stackComponentImpl.finish()
        }
    }

    open fun getLayoutResourceId(): Int = when (screenType) {
        ScreenType.FOUNDATION -> LayoutIds.foundation_base_activity
        ScreenType.STACK -> LayoutIds.activity_stack
    }

    // Stack screens wrap the default delegate in a lazily created stack component.
    override fun getDelegate(): AppCompatDelegate {
        // With a null intent the plain delegate comes back and the type stays unread, so a later
        // call can still resolve it.
        intent?.let {
            fetchScreenType()
            return when (screenType) {
                ScreenType.FOUNDATION -> super.getDelegate()
                ScreenType.STACK -> {
                    if (!::stackComponentImpl.isInitialized) {
                        // Both flags are read at construction, which may happen before onCreate,
                        // so overrides of them should not depend on state set there.
                        stackComponentImpl = StackComponentImpl(this, super.getDelegate(), useThirdLevelAnimation(), overlapToolbar())
                    }
                    stackComponentImpl
                }
            }
        } ?: return super.getDelegate()
    }

    open fun overlapToolbar(): Boolean = false

    open fun useThirdLevelAnimation(): Boolean = true

    /**
     * In FOUNDATION mode the component is never initialised, so this getter throws.
     */
    val stackComponent: HeaderScreen
        get() = stackComponentImpl

    @field:Inject
    lateinit var time: DateUtils

    open val type: ScreenType
        get() = screenType

    fun getBottomBar(): FrameLayout =
        bottomBar ?: throw UnsupportedOperationException("Screen type is not FOUNDATION")

    override fun onBackPressed() {
        when (screenType) {
            ScreenType.FOUNDATION -> super.onBackPressed()
            // In STACK mode the component handles back entirely and super.onBackPressed is not
            // called here.
            ScreenType.STACK -> stackComponentImpl.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fetchScreenType()
        if (screenType == ScreenType.FOUNDATION) {
            // Only FOUNDATION uses content transitions, and the feature must be requested before
            // super.onCreate and setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        when (screenType) {
            // This depends on the stack component having been created by an earlier getDelegate
            // call, or the lateinit read throws.
            ScreenType.STACK -> stackComponentImpl.setAnalyticsHelper(analyticsHelper)
            ScreenType.FOUNDATION -> setupFoundation(savedInstanceState)
        }
    }
}
