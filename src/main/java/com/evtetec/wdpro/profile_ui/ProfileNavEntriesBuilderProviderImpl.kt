/*
 * Builds navigation entries for profile screens, mostly by wrapping a fragment entry in an intent
 * for one of three profile activities. The three getProfileIntentNavigationEntry overloads all end
 * in the four-argument one, which picks the activity from the context's default Baymax design and
 * the foundation flag, then adds the request code and the shared animation. The overrides either
 * go through that path or hand off to lightbox builders, a deep link, the plugin provider or an
 * activity factory. Several of them add a login check before returning the builder, and callers
 * can keep configuring it.
 */
package com.evtetec.wdpro.profile_ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.commons.deeplink.ProfileDeepLink
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileStackActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity
import com.evtetec.wdpro.profile_ui.ui.activities.base.HelperBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.activities.base.ScreenBaymaxDesign
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment
import com.evtetec.wdpro.profile_ui.utils.ProfilePreference
import javax.inject.Inject

class ProfileNavEntriesBuilderProviderImpl @Inject constructor(
    val profilePluginProvider: ProfilePluginProvider,
) : ProfileNavEntriesBuilderProvider {

    companion object {
        @JvmField
        val ANIMATIONS = SlidingUpAnimation()
    }

    /**
     * Entries built from a FragmentNavigationEntry carry request code 123. The Fragment overload passes
     * -1 instead.
     */
    fun getProfileIntentNavigationEntry(
        activity: Context,
        fragmentNavigationEntry: FragmentNavigationEntry,
        isFoundationActivity: Boolean,
    ): IntentNavigationEntry.Builder =
        getProfileIntentNavigationEntry(
            activity,
            fragmentNavigationEntry,
            123,
            isFoundationActivity,
        )

    /**
     * Wraps the fragment in an entry marked noPush and uses request code -1 instead of 123.
     */
    fun getProfileIntentNavigationEntry(
        activity: Context,
        fragment: Fragment,
        isFoundationActivity: Boolean,
    ): IntentNavigationEntry.Builder {
        val pendingNavigation = FragmentNavigationEntry.Builder(fragment).noPush().build()
        return getProfileIntentNavigationEntry(activity, pendingNavigation, -1, isFoundationActivity)
    }

    /**
     * Example: with design NOT_SET the second-level activity opens whatever isFoundationActivity
     * is. With any other design, true opens the foundation activity and false opens the stack
     * activity.
     */
    fun getProfileIntentNavigationEntry(
        activity: Context,
        pendingNavigation: FragmentNavigationEntry,
        requestCode: Int,
        isFoundationActivity: Boolean,
        showBottomBar: Boolean = true,
    ): IntentNavigationEntry.Builder {
        // The design is read from the context on each call, so one call site can reach different
        // activities.
        val defaultBaymaxDesign = HelperBaymaxDesign.getDefaultBaymaxDesign(activity)
        // Screens without the Baymax design open in the second level activity
        val profileSecondLevelActivityIntent = when (defaultBaymaxDesign) {
            ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN, ScreenBaymaxDesign.Type.NOT_SET -> {
                getProfileSecondLevelActivityIntent(activity, pendingNavigation)
            }
            else -> {
                // This is the only branch that uses showBottomBar, so the flag has no effect on
                // the other two activities.
                if (isFoundationActivity) {
                    getProfileFoundationActivityIntent(
                        activity,
                        pendingNavigation,
                        showBottomBar,
                    )
                } else {
                    ProfileStackActivity.createDefaultIntent(
                        activity,
                        pendingNavigation,
                    )
                }
            }
        }
        // Despite its name, this variable holds whichever of the three intents was chosen.
        return IntentNavigationEntry.Builder(profileSecondLevelActivityIntent)
            .withRequestCode(requestCode)
            .withAnimations(ANIMATIONS)
    }

    /**
     * Sets the BAYMAX_SCREEN type under the same extra key that the second-level intent sets to
     * NO_BAYMAX_SCREEN. The stack activity intent gets no such extra here.
     */
    private fun getProfileFoundationActivityIntent(
        activity: Context,
        pendingNavigation: FragmentNavigationEntry,
        showBottomBar: Boolean = true,
    ): Intent =
        ProfileFoundationActivity.createDefaultIntent(activity, pendingNavigation, showBottomBar)
            .apply { putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", ScreenBaymaxDesign.Type.BAYMAX_SCREEN) }

    private fun getProfileSecondLevelActivityIntent(
        activity: Context,
        pendingNavigation: FragmentNavigationEntry,
    ): Intent =
        ProfileSecondLevelActivity.createIntent(activity, pendingNavigation)
            .apply { putExtra("ProfileBaymaxDesign.ScreenBaymaxConfigKey", ScreenBaymaxDesign.Type.NO_BAYMAX_SCREEN) }

    /**
     * Adds only the animation, with no request code and no login check.
     */
    fun getIntentNavigationEntryBuilder(intent: Intent): IntentNavigationEntry.Builder =
        IntentNavigationEntry.Builder(intent).withAnimations(ANIMATIONS)

    override fun getNavigationEntryForSecondarySignIn(
        activity: Context,
    ): LightBoxNavigationEntry.Builder =
        LightBoxNavigationEntry.getBuilderForSecondarySignIn(activity)

    /**
     * Returns a built entry, unlike most methods here, which return builders.
     */
    override fun getNavigationEntryForMobileNotifications(
        activity: Context,
    ): NavigationEntry<*> =
        DeepLinkNavigationEntry.Builder(
            toDeepLinkUri(activity, ProfileDeepLink.MOBILE_DEVICE_NOTIFICATIONS.link),
        ).build()

    override fun getNavigationEntryForCreateAccount(
        activity: Context,
    ): LightBoxNavigationEntry.Builder =
        LightBoxNavigationEntry.getBuilderForCreateAccount(activity)

    /**
     * Goes through the three-argument overload, so it uses request code 123 and opens the stack
     * activity when a Baymax design applies.
     */
    override fun getNavigationEntryForContactInformation(
        activity: Context,
        fragmentNavigationEntry: FragmentNavigationEntry,
    ): IntentNavigationEntry.Builder =
        getProfileIntentNavigationEntry(activity, fragmentNavigationEntry, false)

    /**
     * Passes true for the foundation flag, so under a Baymax design this opens the foundation
     * activity with the bottom bar shown.
     */
    override fun getNavigationEntryForMembershipsAndPasses(
        activity: Context,
    ): IntentNavigationEntry.Builder =
        getProfileIntentNavigationEntry(
            activity,
            FragmentNavigationEntry.Builder(MembershipsAndPassesFragment.newInstance())
                .noPush()
                .build(),
            true,
        ).withLoginCheck()

    override fun getNavigationEntryForAccountSettings(
        activity: Context,
    ): LightBoxNavigationEntry.Builder =
        LightBoxNavigationEntry.getBuilderForUpdateProfile(activity).withLoginCheck()

    override fun getNavigationEntryForProfileLanding(
        activity: Context,
        linkPassActivity: NavigationEntry<*>?,
    ): IntentNavigationEntry.Builder {
        // The safe cast turns null, or any entry that is not an IntentNavigationEntry, into null.
        val intent = ProfileViewActivity.createLandingIntent(linkPassActivity as? IntentNavigationEntry, true, activity)
        return IntentNavigationEntry.Builder(intent)
            .withLoginCheck()
            .withAnimations(ANIMATIONS)
    }

    /**
     * Returns whatever the plugin provider returns, including null.
     */
    override fun getNavigationEntryForMagicBandsAndMore(activity: Context): NavigationEntry<*>? =
        profilePluginProvider.getMagicBandsNavigationEntry(activity)

    override fun getNavigationEntryForShowQR(activity: Context): IntentNavigationEntry.Builder {
        val showQRIntent = profilePluginProvider.getShowQRIntent(activity)
        // This request code separates the QR screen's result from the one used by the profile
        // entries.
        return IntentNavigationEntry.Builder(showQRIntent)
            .withRequestCode(ProfilePreference.SHOW_QR_REQUEST_CODE)
            .withLoginCheck()
    }

    override fun getResidencyVerificationNavigationEntry(activity: Context): NavigationEntry<*> =
        ResidencyVerificationActivity.createNavigationEntry(activity)

    /**
     * Unlike the memberships entry, this fragment entry is not marked noPush. It uses request code
     * 123 and, under a Baymax design, opens the stack activity.
     */
    override fun getNavigationEntryForCharacterSelection(activity: Context): IntentNavigationEntry.Builder =
        getProfileIntentNavigationEntry(
            activity,
            FragmentNavigationEntry.Builder(AvatarSelectorFragment.newInstance()).build(),
            false,
        )
            .withLoginCheck()
}
