package com.evtetec.wdpro.profile_ui.ui.activities.base

import android.content.Context
import android.content.Intent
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
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign.Type
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper
import com.evtetec.wdpro.support.widget.TaltaToActionsListener
import com.evtetec.wdpro.support.widget.TaltaTo

import com.evtetec.wdpro.support.accessibility.AccessibilityListener
import support.bottombar.BottomBarViewModel
import support.bottombar.BottomNavigationFragment

/**
 * BaseActivity for Profile Foundation activities dealing with the new Baymax design.
 */
abstract class ProfileFoundationBaseActivity : CommonsBaseActivity(), TaltaToActionsListener,
    AccessibilityListener, ScreenBaymaxDesign {

    protected lateinit var profileManager: ProfileManager
    protected lateinit var profilePluginProvider: ProfilePluginProvider

    protected lateinit var transitionHelper: SharedTransitionHelper
    protected var navigationUtils: NavigationUtils? = null

    protected lateinit var taltaTo: TaltaTo

    protected var screenBaymaxDesign: Type = Type.NOT_SET
    protected var bottomBar: View? = null

    @LayoutRes
    open fun getLayoutResourceId(): Int {
        return when (screenBaymaxDesign) {
            Type.NO_BAYMAX_SCREEN -> LayoutIds.activity_base
            Type.BAYMAX_SCREEN -> LayoutIds.foundation_base_activity
            else -> LayoutIds.activity_base
        }
    }

    override fun getNavigator(): Navigator {
        return navigator
    }

    /**
     * @return the [NavigationUtils] of this screen, if it has been created.
     */
    override fun getSnowballNavigationUtils(): NavigationUtils? {
        return this.navigationUtils
    }

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because getLayoutResourceId and the branch below both depend
        // on it. Until this runs, the field holds NOT_SET.
        screenBaymaxDesign = HelperBaymaxDesign.extractIntentBaymaxDesign(application, intent)

        // The application must implement ProfileUIComponentProvider, or this cast throws
        // ClassCastException.
        val profileComponent = (application as ProfileUIComponentProvider).profileUiComponent
        profilePluginProvider = profileComponent.profilePluginProvider
        profileManager = profileComponent.profileManager

        when (screenBaymaxDesign) {
            Type.NOT_SET,
            Type.NO_BAYMAX_SCREEN -> {
                // Created before super.onCreate and only on this path, so Baymax screens leave
                // transitionHelper uninitialized and get null from getSnowballNavigationUtils.
                transitionHelper = HelperBaymaxDesign.initSharedTransitionHelper(this)
                navigationUtils = NavigationUtils(this, transitionHelper, navigator)

                super.onCreate(savedInstanceState)
                setContentView(getLayoutResourceId())

                taltaTo = findViewById(ViewIds.snowball_header)
                // Title, content description and screen-name announcement are set only for
                // non-Baymax screens. They need taltaTo, which is looked up just above.
                setScreenTitle(getString(getTitleResourceId()))
                setScreenTitleContentDescription(getString(getTitleContentDescriptionResourceId()))
                announceScreenName(getString(getAccessibilityScreenNameResId()))
            }

            Type.BAYMAX_SCREEN -> {
                // Window features must be requested before any content is added, so this call has
                // to stay ahead of super.onCreate and setContentView.
                window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
                super.onCreate(savedInstanceState)
                setContentView(getLayoutResourceId())

                taltaTo = findViewById(ViewIds.snowball_header)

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

                // The Baymax layout must contain tabContainer; the !! below throws if the view is
                // missing.
                bottomBar = findViewById(ViewIds.tabContainer)
                ViewCompat.setTransitionName(bottomBar!!, getString(StringIds.foundationTransitionName))

                // New screens slide in from the right edge. Overlap lets the enter transition
                // start before the previous exit finishes.
                val slide = Slide()
                slide.slideEdge = Gravity.RIGHT
                window.enterTransition = slide

                window.allowEnterTransitionOverlap = true

                // The application must also implement ComponentHolder. The view model is scoped to
                // this activity.
                val bottomBarViewModel = ViewModelProviders.of(this, (application as ComponentHolder).component.viewModelFactory)
                    .get(BottomBarViewModel::class.java)
                HelperBaymaxDesign.updateBottomBarVisibility(screenBaymaxDesign, bottomBar, intent, bottomBarViewModel)
            }
        }
    }

    override fun getScreenDesign(): Type {
        return screenBaymaxDesign
    }

    override fun getBottomBarView(): View? {
        return bottomBar
    }

    abstract override fun setScreenTitle(title: CharSequence)

    abstract override fun setScreenTitleContentDescription(contentDescription: String)

    abstract fun getTitleContentDescriptionResourceId(): Int

    abstract fun getTitleResourceId(): Int

    abstract fun getAccessibilityScreenNameResId(): Int

    /**
     * Sets the title content description without the heading info.
     */
    abstract fun setScreenTitleContentDescriptionWithoutHeading(contentDescription: String)

    /**
     * Show the screen header
     */
    abstract fun showHeader()

    /**
     * Hide the screen header without animation
     */
    abstract fun hideHeaderNoAnimation()

    /**
     * Hide the screen header
     */
    abstract fun hideHeader()

    /**
     * Show the header divider
     */
    abstract fun showHeaderDivider()

    /**
     * Hide the header divider
     */
    abstract fun hideHeaderDivider()

    /**
     * Show the header title
     */
    abstract fun showHeaderTitle()

    /**
     * Hide the header title
     */
    abstract fun hideHeaderTitle()

    /**
     * Disable the header to be user scrollable or swipeable.
     */
    abstract fun disableHeaderAndSwipe(minAlpha: Float)

    /**
     * Re-enable header scrolling/swiping down to dismiss
     */
    abstract fun enableHeaderAndSwipe()

    abstract override fun announceScreenName(screenName: String)

    /**
     * Sets the opacity of the header.
     */
    abstract fun setHeaderOpacity(opacity: Float)

    companion object {

        /**
         * Use this method to start the Activity. A new [Intent] instance will be created with correct params
         *
         * @param context - Android [Context]
         * @param pendingNavigation - An Valdelio [FragmentNavigationEntry] instance. This is passed within the [Intent] if not null
         * @param showBottomBar - Whether to show/hide the bottom bar in the Second Level Activity being launched
         * @return an [Intent] holding the launch extras
         */
        @JvmStatic
        fun createLandingIntent(context: Context, pendingNavigation: FragmentNavigationEntry? = null, showBottomBar: Boolean = true): Intent {
            // No component is set on the intent; the caller must set the target activity class.
            val intent = Intent()
            if (pendingNavigation != null) {
                // Only added when non-null, so the extra is absent rather than null.
                intent.putExtra(PENDING_NAVIGATION_KEY, pendingNavigation)
            }

            // These literal keys also appear in the two-argument overload below, so both places
            // must use identical strings. The enum value is stored as a Serializable extra.
            intent.putExtra("ProfileBaymaxDesign.ScreenShowBottomBar", showBottomBar)
            // The design type comes from the context's default rather than from the caller.
            intent.putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", HelperBaymaxDesign.getDefaultBaymaxDesign(context))

            return intent
        }

        /**
         * Same as the three argument variant, always showing the bottom bar.
         */
        @JvmStatic
        fun createLandingIntent(context: Context, pendingNavigation: FragmentNavigationEntry? = null): Intent {
            // Delegates with showBottomBar fixed to true.
            return createLandingIntent(context, pendingNavigation, true)
        }

        /**
         * This overloaded method allows to specify if the target is a screen using Baymax (BAYMAX_SCREEN) or an older one (NO_BAYMAX_SCREEN).
         *
         * A new [Intent] instance will be created with correct params and returned.
         *
         * @param pendingNavigation
         * An Valdelio [FragmentNavigationEntry] instance. This is passed within the [Intent] if not null
         * @param baymaxDesignType
         * Type indicating whether the target screen is using the new Baymax design.
         * @return
         * an [Intent] holding the launch extras
         */
        @JvmStatic
        fun createLandingIntent(pendingNavigation: FragmentNavigationEntry?,
                                baymaxDesignType: Type): Intent {
            val intent = Intent()
            if (pendingNavigation != null) {
                intent.putExtra(PENDING_NAVIGATION_KEY, pendingNavigation)
            }
            // This overload always requests the bottom bar.
            intent.putExtra("ProfileBaymaxDesign.ScreenShowBottomBar", true)
            intent.putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", baymaxDesignType)
            return intent
        }

        // Key for the FragmentNavigationEntry extra, written by every createLandingIntent variant.
        const val PENDING_NAVIGATION_KEY = "SwipeToDismissActivity.PendingNavigation"
    }
}
