/*
 * Runs the profile screen: it fills the base activity's header hooks by driving the taltaTo view,
 * and it sends each ProfileViewFragment listener request to a navigation entry. onCreate must
 * finish before any listener callback, because it injects dependencies, assigns
 * profileNavEntriesBuilderProvider, may add a sign-out button and shows the fragment only on a
 * fresh start. Sign-out goes through a confirmation dialog to profileManager.logoutUser(), and a
 * successful LogoutDataEvent from the Otto bus closes the activity. Entries started with a request
 * code come back through onActivityResult, which shows a success banner for two known codes.
 */
package com.evtetec.wdpro.profile_ui.ui.activities

import app.media.AccessibilityHelper
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewGroupCompat
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileFoundationBaseActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment
import com.evtetec.wdpro.profile_ui.utils.ProfilePreference
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity
import com.evtetec.wdpro.support.dialog.Banner
import com.squareup.otto.Subscribe
import javax.inject.Inject

class ProfileViewActivity : ProfileFoundationBaseActivity(), ProfileViewFragment.OnProfileViewListener {
    @Inject
    lateinit var profileConfiguration: ProfileConfiguration

    /**
     * Not injected; it is assigned in onCreate from the component's configuration, so any show*
     * call before that would throw UninitializedPropertyAccessException.
     */
    lateinit var profileNavEntriesBuilderProvider: ProfileNavEntriesBuilderProvider

    override fun setHeaderOpacity(opacity: Float) {
        // The opacity goes straight to View.alpha, so 0f hides the header visually while keeping
        // its layout space and 1f shows it fully.
        taltaTo.alpha = opacity
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_profile_view
    }

    override fun disableHeaderAndSwipe(opacity: Float) {
        // Nothing to do for this implementation
    }

    override fun enableHeaderAndSwipe() {
        // Nothing to do for this implementation
    }

    override fun getAccessibilityScreenNameResId(): Int {
        return R.string.profile_accessibility_my_profile_screen_name
    }

    override fun announceScreenName(screenName: String) {
        AccessibilityHelper.setActivityTitle(this, screenName)
    }

    override fun showHeaderDivider() {
        // Nothing to do for this implementation
    }

    override fun hideHeaderDivider() {
        // Nothing to do for this implementation
    }

    override fun showHeader() {
        taltaTo.visibility = View.VISIBLE
    }

    override fun setScreenTitle(title: CharSequence) {
        taltaTo.setHeaderTitle(title)
    }

    override fun setScreenTitleContentDescription(title: String) {
        taltaTo.setTitleContentDescription(title)
    }

    override fun setScreenTitleContentDescriptionWithoutHeading(title: String) {
        // Nothing to do for this implementation
    }

    override fun hideHeader() {
        taltaTo.visibility = View.GONE
    }

    override fun showHeaderTitle() {
        // Nothing to do for this implementation
    }

    override fun hideHeaderTitle() {
        // Nothing to do for this implementation
    }

    override fun hideHeaderNoAnimation() {
        // Behaves the same as hideHeader here, since neither animates.
        taltaTo.visibility = View.GONE
    }

    override fun getTitleResourceId(): Int {
        return R.string.profile_tab_row_my_profile
    }

    /**
     * The content description reuses the visible title string.
     */
    override fun getTitleContentDescriptionResourceId(): Int = R.string.profile_tab_row_my_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application does not implement
        // ProfileUIComponentProvider.
        val profileUiComponent =
            (application as ProfileUIComponentProvider).profileUiComponent
        // Injection has to follow super.onCreate and come before anything that reads
        // profileConfiguration or the inherited injected managers.
        profileUiComponent.inject(this)
        profileNavEntriesBuilderProvider = profileUiComponent.profileConfiguration.profileNavEntriesBuilderProvider

        val root = findViewById<View>(android.R.id.content) as ViewGroup
        val rootView = root.getChildAt(0) as ViewGroup
        // The first child of the content frame is marked as a transition group, so activity
        // transitions move it as one unit.
        ViewGroupCompat.setTransitionGroup(rootView, true)

        // The check runs only on a fresh start, not on restore. finish() only queues the close, so
        // the rest of onCreate still runs in this pass.
        if (savedInstanceState == null && !authenticationManager.isUserAuthenticated) {
            finish();
            Toast.makeText(this, R.string.profile_not_login_toast_message, Toast.LENGTH_LONG).show()
        }
        if (screenBaymaxDesign == ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN) {
            // Sign-out button shown in the header when the screen has no Baymax design
            val v: View? = LayoutInflater.from(this).inflate(R.layout.signout_text_button, taltaTo, false)
            if (v != null) {
                v.setOnClickListener {
                    // The cancel button has no listener and only dismisses. OK records the
                    // analytics event before logoutUser, whose result arrives later as a
                    // LogoutDataEvent.
                    AlertDialog.Builder(this)
                        .setMessage(R.string.profile_sign_out_message)
                        .setNegativeButton(R.string.dialog_cancel_button, null)
                        .setPositiveButton(
                            R.string.dialog_ok_button
                        ) { dialog: DialogInterface?, which: Int ->
                            trackSignOutAction()
                            profileManager.logoutUser()
                        }.show()
                }
                taltaTo.addRightView(v)
            }
        }

        if (savedInstanceState == null) {
            val fragment = ProfileViewFragment.newInstance()
            navigator.to(fragment).build().navigate()
        }
    }

    @Subscribe
    fun onLogoutEvent(logoutDataEvent: ProfileManager.LogoutDataEvent) {
        // A failed logout leaves the screen open.
        if (logoutDataEvent.isSuccess) {
            finish()
        }
    }

    override fun showMagicBandsAndCards() {
        // A null entry means the tap does nothing; a non-null one goes through navigator rather
        // than the Baymax helper.
        val magicBandsEntry = profileNavEntriesBuilderProvider.getNavigationEntryForMagicBandsAndMore(this)
        if (magicBandsEntry != null) {
            navigator.navigate(magicBandsEntry)
        }
    }

    override fun showMembershipsAndPasses() {
        // The built entry goes through navigateToIntentNavigationEntry, so its request code
        // reaches onActivityResult.
        val membershipsAndPassesEntry = profileNavEntriesBuilderProvider.getNavigationEntryForMembershipsAndPasses(this).build()
        navigateToIntentNavigationEntry(this, membershipsAndPassesEntry)
    }

    override fun showAvatarSelectorEditView() {
        val avatarSelectorEditEntry = profileNavEntriesBuilderProvider.getNavigationEntryForCharacterSelection(this).build()
        navigateToIntentNavigationEntry(this, avatarSelectorEditEntry)
    }

    override fun showAccountSettingsView() {
        val accountSettingsEntry = profileNavEntriesBuilderProvider.getNavigationEntryForAccountSettings(this).build()
        // Unlike the intent-based entries, account settings is handed to navigator.navigate.
        navigator.navigate(accountSettingsEntry)
    }

    override fun showPaymentMethodsInformationView() {
        val paymentMethodsInformationEntry = ProfileWalletIdActivity.navigationEntryBuilder(this).build()
        navigateToIntentNavigationEntry(
            this,
            paymentMethodsInformationEntry
        )
    }

    override fun showPushNotificationPreferences() {
        // The value returned for mobile notifications is passed to navigate without a build() call
        // here.
        navigate(
            "",
            profileNavEntriesBuilderProvider.getNavigationEntryForMobileNotifications(this)
        )
    }

    override fun showQrCode() {
        // The provider may return null for the QR entry, in which case nothing happens.
        profileNavEntriesBuilderProvider.getNavigationEntryForShowQR(this)?.let {
            navigateToIntentNavigationEntry(
                this,
                it.build()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A banner is shown only for these two request codes together with RESULT_OK. Any
            // other pairing, including a cancelled result, goes to the base class.
            requestCode == ProfilePreference.UPDATE_PROFILE_REQUEST_CODE && resultCode == Activity.RESULT_OK ->
                Banner.from(getString(R.string.information_updated), "ACCOUNT_SUCCESSFULLY_UPDATED", this)
                    .setType(Banner.BannerType.POSITIVE_ALERT).show()

            requestCode == ProfilePreference.MAGIC_BAND_LINKED_REQUEST_CODE && resultCode == Activity.RESULT_OK ->  Banner.from(getString(R.string.banner_magic_band_linked), "MAGIC_BAND_LINKED", this)
                    .setType(Banner.BannerType.POSITIVE_ALERT).show()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Launches through HelperBaymaxDesign with the entry's intent and request code; the cast
     * throws ClassCastException if the target is not an Intent.
     */
    private fun navigateToIntentNavigationEntry(
        context: Context,
        intentNavigationEntry: IntentNavigationEntry
    ) {
        HelperBaymaxDesign.navigateUsingBaymaxConf(
            context,
            intentNavigationEntry.target as Intent,
            intentNavigationEntry.requestCode
        )
    }

    private fun trackSignOutAction() {
        // The single key/value pair from the context entry is sent as the only attribute of the
        // SignOut event.
        val entry = AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY
        analyticsHelper.track(
            "SignOut",
            mapOf(entry.key to entry.value)
        )
    }

    companion object {
        @JvmStatic
        fun createLandingIntent(context: Context): Intent {
            val intent = ProfileFoundationBaseActivity.createLandingIntent(context)
            intent.setClass(context, ProfileViewActivity::class.java)
            return intent
        }

        /**
         * Extra key under which an optional IntentNavigationEntry rides on the landing intent.
         */
        private const val LINK_PASS_ACTIVITY = "Link_Pass_Activity"

        @JvmStatic
        fun createLandingIntent(
            entry: IntentNavigationEntry? = null,
            showBottomBar: Boolean = true, context: Context
        ): Intent {
            val intent =
                ProfileFoundationBaseActivity.createLandingIntent(
                    context,
                    showBottomBar = showBottomBar
                )
            // The extra is added only when an entry is given; a null entry leaves the intent
            // without the key.
            entry?.let { intent.putExtra(LINK_PASS_ACTIVITY, it) }
            intent.setClass(context, ProfileViewActivity::class.java)
            return intent
        }
    }
}
