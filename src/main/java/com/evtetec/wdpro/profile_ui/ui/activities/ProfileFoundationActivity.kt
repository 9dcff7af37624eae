/*
 * Profile screen activity that gets its plugin provider and configuration from the application's
 * component in onCreate, then uses them to handle membership link clicks and sign-in cancellation.
 * A link click asks the provider for an intent. An intent with ACTION_VIEW is treated as a browser
 * link and tracked in analytics. It is confirmed through a dialog before navigation: always for
 * annual passes, and for main entrance passes only when the configuration enables it. The
 * companion builds launch intents that carry an optional pending navigation, a bottom bar flag and
 * the screen design type as extras.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.MembershipLinksDelegateAdapter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener
import app.media.AccessibilityHelper

/**
 *  Base Activity to use in Profile screens with Baymax design
 */
open class ProfileFoundationActivity : ProfileFoundationSecondLevelActivity(), MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener, SignInCancelListener {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var profileConfiguration: ProfileConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement ProfileUIComponentProvider or the cast throws; both
        // values are read after super.onCreate returns, so the link handlers depend on creation
        // having finished.
        profilePluginProvider = (application as ProfileUIComponentProvider).profileUiComponent.profilePluginProvider
        profileConfiguration = (application as ProfileUIComponentProvider).profileUiComponent.profileConfiguration
    }

    override fun onLinkAnnualPassClick() {
        val intent = profilePluginProvider.getLinkAnnualPassIntent(this)
        // A null intent from the provider makes the click do nothing.
        if (intent != null) {
            // ACTION_VIEW marks the link as opening in a browser: such an intent logs LinkAP and
            // shows a confirm dialog, while an intent with any other action navigates at once
            // without tracking.
            val isIntentForBrowser = intent.action == Intent.ACTION_VIEW
            if(isIntentForBrowser) {
                analyticsHelper.trackAction("LinkAP", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                // Cancel records LinkAP_Cancel and only dismisses; OK records LinkAP_Open,
                // dismisses, then navigates with the Baymax configuration.
                AlertDialog.Builder(this)
                        .setMessage(R.string.link_pass_in_browser_confirm)
                        .setNegativeButton(R.string.dialog_cancel_button) { di, _ ->
                            dismissDialogWithAnalytics("LinkAP_Cancel", di)
                        }
                        .setPositiveButton(R.string.dialog_ok_button) { di, _ ->
                            dismissDialogWithAnalytics("LinkAP_Open", di)
                            HelperBaymaxDesign.navigateUsingBaymaxConf(this, intent)
                        }
                        .show()
            } else {
                HelperBaymaxDesign.navigateUsingBaymaxConf(this, intent)
            }
        }
    }

    override fun onLinkMainEntrancePassClick() {
        val intent = profilePluginProvider.getLinkMainEntrancePassIntent(this)
        if (intent != null) {
            val isIntentForBrowser = intent.action == Intent.ACTION_VIEW
            if(isIntentForBrowser) {
                analyticsHelper.trackAction("LinkMEP", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                // Unlike the annual pass flow, the confirmation is optional here: with
                // isMepForWebEnabled false the browser intent opens directly, though LinkMEP has
                // already been tracked.
                if (profileConfiguration.isMepForWebEnabled) {
                    AlertDialog.Builder(this)
                            .setMessage(R.string.link_pass_in_browser_confirm)
                            .setNegativeButton(R.string.dialog_cancel_button) { di, _ ->
                                dismissDialogWithAnalytics("LinkMEP_Cancel", di)
                            }
                            .setPositiveButton(R.string.dialog_ok_button) { di, _ ->
                                dismissDialogWithAnalytics("LinkMEP_Open", di)
                                HelperBaymaxDesign.navigateUsingBaymaxConf(this, intent)
                            }
                            .show()
                } else {
                    HelperBaymaxDesign.navigateUsingBaymaxConf(this, intent)
                }
            } else {
                HelperBaymaxDesign.navigateUsingBaymaxConf(this, intent)
            }
        }
    }

    /**
     * Requires the provider to return an entry; a null result throws through the non-null
     * assertion.
     */
    override fun getCancelSignInNavigation(): NavigationEntry<*> {
        return profilePluginProvider.getSignInCancelNavigationEntry(this)!!
    }

    override fun announceScreenName(screenName: String) {
        AccessibilityHelper.setActivityTitle(this, screenName)
    }

    /**
     * Tracks the button's action under the profile link category before dismissing, so both dialog
     * buttons are logged the same way.
     */
    private fun dismissDialogWithAnalytics(linkTypeAction: String, dialogInterface: DialogInterface){
        analyticsHelper.trackAction(linkTypeAction, AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
        dialogInterface.dismiss()
    }

    companion object {

        /**
         * Extra key for the intent extra:  FragmentNavigationEntry
         */
        const val PENDING_NAVIGATION = "SwipeToDismissActivity.PendingNavigation"

        /**
         * Takes the design that HelperBaymaxDesign reports for this context and always shows the
         * bottom bar.
         */
        @JvmStatic
        fun createDefaultIntent(context: Context, pendingNavigation: FragmentNavigationEntry? = null): Intent{
            val defaultBaymaxDesign = HelperBaymaxDesign.getDefaultBaymaxDesign(context)
            return createDefaultIntent(context, pendingNavigation, defaultBaymaxDesign, true)
        }

        /**
         * Forces the BAYMAX_SCREEN design while letting the caller decide on the bottom bar.
         */
        @JvmStatic
        fun createDefaultIntent(context: Context, pendingNavigation: FragmentNavigationEntry?, showBottomBar : Boolean): Intent{
            return createDefaultIntent(context, pendingNavigation, ScreenBaymaxDesign.Type.BAYMAX_SCREEN, showBottomBar)
        }

        @JvmStatic
        @JvmOverloads
        fun createDefaultIntent(context: Context, pendingNavigation: FragmentNavigationEntry?, screenBaymaxDesign: ScreenBaymaxDesign.Type, showBottomBar : Boolean = true): Intent{
            val trampolineIntent = Intent()
            if(pendingNavigation != null) {
                trampolineIntent.putExtra(PENDING_NAVIGATION, pendingNavigation)
            }
            trampolineIntent.putExtra("ProfileBaymaxDesign.ScreenShowBottomBar", showBottomBar)
            trampolineIntent.putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", screenBaymaxDesign)
            // The intent is created without a component, so setClass is what points it at this
            // activity.
            trampolineIntent.setClass(context, ProfileFoundationActivity::class.java)
            return trampolineIntent
        }
    }
}
