/*
 * Swipe-to-dismiss profile activity whose setup depends on the default Baymax design. In the
 * BAYMAX_APP design it only resolves the plugin provider. In any other design it also prepares a
 * shared transition helper, white backgrounds and NavigationUtils. Membership link clicks fetch
 * intents from the provider and open them through NavigationUtils when it exists, or through the
 * navigator otherwise.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.MembershipLinksDelegateAdapter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity
import com.evtetec.wdpro.support.widget.TaltaToActionsListener
import app.media.AccessibilityHelper

/**
 *  Base Activity to use in Profile Classic screens with SwipeToDismiss
 */
open class ProfileSecondLevelActivity : SwipeToDismissWithHeaderActivity(), TaltaToActionsListener, MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener, SignInCancelListener {

    /**
     * Stays null in the BAYMAX_APP design; in any other design initSharedTransitionHelper sets it.
     */
    protected var transitionHelper: SharedTransitionHelper? = null
    /**
     * Set only outside the BAYMAX_APP design; without it the link click handlers go through the
     * navigator.
     */
    protected var navigationUtils: NavigationUtils? = null
    /**
     * Assigned in both onCreate branches, each time after super.onCreate.
     */
    protected lateinit var profilePluginProvider: ProfilePluginProvider


    override fun onCreate(savedInstanceState: Bundle?) {
        // Compares the context's default design with BAYMAX_APP converted to a screen design type;
        // every other design takes the else branch.
        if (HelperBaymaxDesign.getDefaultBaymaxDesign(this) == ProfileConfiguration.BaymaxType.BAYMAX_APP.toScreenDesign()) {
            super.onCreate(savedInstanceState)
            profilePluginProvider = (application as ProfileUIComponentProvider).profileUiComponent.profilePluginProvider
        } else {
            // The helper is built before super.onCreate, so transitionHelper is already non-null
            // when NavigationUtils is created below with the non-null assertion.
            initSharedTransitionHelper()
            super.onCreate(savedInstanceState)
            // Only this branch paints the sliding panel and the window decor white.
            slidingUpPanelLayout.setBackgroundColor(resources.getColor(R.color.white))
            window.decorView.setBackgroundColor(Color.WHITE)
            profilePluginProvider = (application as ProfileUIComponentProvider).profileUiComponent.profilePluginProvider
            navigationUtils = NavigationUtils(this, transitionHelper!!, navigator)
        }
    }

    /**
     * Builds and initialises the helper in a local variable, so the field is set only after
     * initSecondLevelActivityTransition has returned.
     */
    private fun initSharedTransitionHelper() {
        val helper = SharedTransitionHelper(this)
        helper.initSecondLevelActivityTransition()
        transitionHelper = helper
    }

    override fun onLinkAnnualPassClick() {
        val intent = profilePluginProvider.getLinkAnnualPassIntent(this)
        if (intent != null) {
            // When navigationUtils is null, as in the BAYMAX_APP design, the elvis operator falls
            // back to the navigator; a null intent skips navigation entirely.
            navigationUtils?.navigateToSecondLevelActivity(intent) ?: navigator.to(intent).navigate()
        }
    }

    override fun onLinkMainEntrancePassClick() {
        val intent = profilePluginProvider.getLinkMainEntrancePassIntent(this)
        if (intent != null) {
            navigationUtils?.navigateToSecondLevelActivity(intent) ?: navigator.to(intent).navigate()
        }
    }

    /**
     * Throws through the non-null assertion if the provider returns no entry.
     */
    override fun getCancelSignInNavigation(): NavigationEntry<*> {
        return profilePluginProvider.getSignInCancelNavigationEntry(this)!!
    }

    override fun announceScreenName(screenName: String) {
        AccessibilityHelper.setActivityTitle(this, screenName)
    }

    companion object {
        /**
         * Builds the intent through [SwipeToDismissWithHeaderActivity.newIntent] and targets this activity.
         */
        fun createIntent(context: Context, pendingNavigation: FragmentNavigationEntry?): Intent {
            // The base builder attaches the pending navigation, then setClass replaces the
            // intent's component with this activity.
            val applinkIntent = SwipeToDismissWithHeaderActivity.newIntent(context, pendingNavigation)
            applinkIntent.setClass(context, ProfileSecondLevelActivity::class.java)
            return applinkIntent
        }
    }

}
