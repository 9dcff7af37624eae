package com.evtetec.wdpro.profile_ui

import android.content.Context
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry

/**
 * Required by ProfileConfiguration.Builder.build(). Each method takes the caller's Context. The
 * LightBox methods return builders, so the caller finishes the entry. The others return
 * NavigationEntry or NavigationRequest.
 */
interface ProfileNavEntriesBuilderProvider {
    /**
     * Receives the link-pass NavigationEntry from the caller and returns a NavigationRequest for the
     * profile landing.
     */
    fun getNavigationEntryForProfileLanding(activity: Context, linkPassActivity: NavigationEntry<*>?): IntentNavigationEntry.Builder

    fun getNavigationEntryForAccountSettings(activity: Context): LightBoxNavigationEntry.Builder

    fun getNavigationEntryForCreateAccount(activity: Context): LightBoxNavigationEntry.Builder

    fun getNavigationEntryForSecondarySignIn(activity: Context): LightBoxNavigationEntry.Builder

    fun getNavigationEntryForContactInformation(activity: Context, fragmentNavigationEntry: FragmentNavigationEntry): IntentNavigationEntry.Builder

    fun getNavigationEntryForMagicBandsAndMore(activity: Context): NavigationEntry<*>?

    fun getNavigationEntryForMobileNotifications(activity: Context): NavigationEntry<*>

    fun getNavigationEntryForShowQR(activity: Context): IntentNavigationEntry.Builder

    fun getNavigationEntryForCharacterSelection(activity: Context): IntentNavigationEntry.Builder

    fun getResidencyVerificationNavigationEntry(activity: Context): NavigationEntry<*>

    fun getNavigationEntryForMembershipsAndPasses(activity: Context): IntentNavigationEntry.Builder
}
