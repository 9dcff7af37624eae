/*
 * Sets up a second-level screen in one of two ways, chosen in onCreate from the design type read
 * from the launching intent. That type is kept in screenBaymaxDesign, which then picks the layout
 * and is reported through getScreenDesign. Baymax screens request content transitions, add a
 * bottom navigation fragment on first creation, turn off swipe-to-dismiss, tag the tab container
 * for shared transitions and slide in from the right. Other screens run only the superclass setup,
 * so bottomBar stays null for them.
 */
package com.evtetec.wdpro.profile_ui.ui.activities.base

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders

import app.injection3.ComponentHolder
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds

import com.evtetec.wdpro.valdelio.Navigator
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry.Builder
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign.Type
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils

import support.bottombar.BottomBarViewModel
import support.bottombar.BottomNavigationFragment

/**
 * BaseActivity for Profile Foundation second Level activities dealing with the legacy design.
 */
abstract class ProfileFoundationSecondLevelActivity : ProfileSecondLevelActivity(),
    ScreenBaymaxDesign {

    protected var screenBaymaxDesign: Type = Type.NOT_SET
    protected var bottomBar: View? = null

    @LayoutRes
    override fun getLayoutResourceId(): Int {
        // The else branch covers NOT_SET, which gets the same swipe-to-dismiss layout as
        // NO_BAYMAX_SCREEN.
        return when (screenBaymaxDesign) {
            Type.NO_BAYMAX_SCREEN -> LayoutIds.activity_swipe_to_dismiss_with_header
            Type.BAYMAX_SCREEN -> LayoutIds.foundation_activity
            else -> LayoutIds.activity_swipe_to_dismiss_with_header
        }
    }

    override fun getScreenDesign(): Type {
        return screenBaymaxDesign
    }

    override fun getBottomBarView(): View? {
        return bottomBar
    }

    override fun getNavigator(): Navigator {
        return navigator
    }

    /**
     * @return the [NavigationUtils] of this screen, if any.
     */
    override fun getSnowballNavigationUtils(): NavigationUtils? {
        return navigationUtils
    }

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned first so that later steps, including getLayoutResourceId, see the intent's
        // design instead of the NOT_SET default.
        screenBaymaxDesign = HelperBaymaxDesign.extractIntentBaymaxDesign(application, intent)

        when (screenBaymaxDesign) {
            // NOT_SET is handled like NO_BAYMAX_SCREEN, so only the superclass setup runs.
            Type.NOT_SET,
            Type.NO_BAYMAX_SCREEN -> {
                super.onCreate(savedInstanceState)
            }

            Type.BAYMAX_SCREEN -> {
                // Window features must be requested before any content is set, so this call comes
                // before super.onCreate.
                window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
                super.onCreate(savedInstanceState)

                // Don't add the Tab fragment when the activity is recreated - eg rotation
                if (savedInstanceState == null) {
                    val bottomNavigationFragment = BottomNavigationFragment.newInstance()
                    navigator.navigate(
                        FragmentNavigationEntry.Builder(bottomNavigationFragment)
                            .withContainer(ViewIds.tabContainer)
                            .noPush()
                            .build()
                    )
                }

                // Disable swiping and hide the pull down bar
                disableSwipe(0f)
                // With swiping disabled, the pull-down handle would serve no purpose, so it is
                // hidden.
                pullDownBar.visibility = View.GONE

                bottomBar = findViewById(ViewIds.tabContainer)
                // The !! throws if the layout has no tabContainer view. The name matches the one
                // ProfileFoundationBaseActivity uses, so the bar can be paired across activity
                // transitions.
                ViewCompat.setTransitionName(bottomBar!!, getString(StringIds.foundationTransitionName))

                val slide = Slide()
                slide.slideEdge = Gravity.RIGHT
                window.enterTransition = slide

                window.allowEnterTransitionOverlap = true

                useThirdLevelAnimationsOnExit()

                // The view model is scoped to this activity and built by the application
                // component's factory.
                val bottomBarViewModel = ViewModelProviders.of(this, (application as ComponentHolder).component.viewModelFactory)
                    .get(BottomBarViewModel::class.java)

                HelperBaymaxDesign.updateBottomBarVisibility(screenBaymaxDesign, bottomBar, intent, bottomBarViewModel)
            }
        }
    }
}
