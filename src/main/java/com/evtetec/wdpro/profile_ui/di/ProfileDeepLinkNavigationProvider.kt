/*
 * Builds a NavigationRegistry that maps each profile deep-link path to a LightBoxNavigationEntry.
 * The whole table is filled in the constructor. Most entries come from the configuration's
 * profileNavEntriesBuilderProvider, using the given context. Each entry is built once, when the
 * registry is constructed, and register wraps it in a function that returns that same instance for
 * its path. Several paths lead to the same screen and differ only in the source string from
 * toSource, so the target screen can tell which link opened it.
 */
package com.evtetec.wdpro.profile_ui.di

import android.content.Context
import com.evtetec.wdpro.commons.deeplink.DeepLink
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry
import com.evtetec.wdpro.commons.deeplink.ProfileDeepLink
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.ProfileNavEntriesBuilderProvider
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity

class ProfileDeepLinkNavigationProvider(context: Context, profileConfiguration: ProfileConfiguration) : NavigationRegistry() {

    init {
        // Inside apply, the provider is the innermost receiver, so the unqualified builder getters
        // are called on it.
        profileConfiguration.profileNavEntriesBuilderProvider.apply {
            // Deep links to Secondary Sign In flow
            register(ProfileDeepLink.LOGIN.link, getNavigationEntryForSecondarySignIn(context).withSource(ProfileDeepLink.LOGIN.toSource()).build())
            // CREATE_ACCOUNT, REGISTRATION and the two ROOT_ variants all open the create-account
            // entry, each tagged with its own source.
            register(ProfileDeepLink.CREATE_ACCOUNT.link, getNavigationEntryForCreateAccount(context).withSource(ProfileDeepLink.CREATE_ACCOUNT.toSource()).build())
            register(ProfileDeepLink.REGISTRATION.link, getNavigationEntryForCreateAccount(context).withSource(ProfileDeepLink.REGISTRATION.toSource()).build())

            // Deep links to Profile Landing Page
            register(ProfileDeepLink.MY_ACCOUNT.link, getNavigationEntryForProfileLanding(context, null).build())
            register(ProfileDeepLink.ACCOUNT_SETTINGS.link, getNavigationEntryForAccountSettings(context).build())
            register(ProfileDeepLink.MEMBERSHIPS_AND_PASSES.link, getNavigationEntryForMembershipsAndPasses(context).build())
            // The payment-method entry comes from ProfileWalletIdActivity's own builder rather
            // than from the provider.
            register(ProfileDeepLink.PAYMENT_METHOD.link, ProfileWalletIdActivity.navigationEntryBuilder(context).build())

            // Deep links to Secondary Sign In flow
            register(ProfileDeepLink.PASSWORD_RESET.link, getNavigationEntryForSecondarySignIn(context).withSource(ProfileDeepLink.PASSWORD_RESET.toSource()).build())
            // PASSWORD_RESET and RESET_PASSWORD both open secondary sign-in, like LOGIN, and
            // differ only in source.
            register(ProfileDeepLink.RESET_PASSWORD.link, getNavigationEntryForSecondarySignIn(context).withSource(ProfileDeepLink.RESET_PASSWORD.toSource()).build())

            // Deep links to CharacterSelection page
            register(ProfileDeepLink.AVATAR_SELECTION.link, getNavigationEntryForCharacterSelection(context).build())

            // Root deep links
            register(ProfileDeepLink.ROOT_CREATE_ACCOUNT.link, getNavigationEntryForCreateAccount(context).withSource(ProfileDeepLink.ROOT_CREATE_ACCOUNT.toSource()).build())
            register(ProfileDeepLink.ROOT_REGISTRATION.link, getNavigationEntryForCreateAccount(context).withSource(ProfileDeepLink.ROOT_REGISTRATION.toSource()).build())
            // PERSONAL_INFO and CONTACT_INFORMATION open the same account-settings entry as
            // ACCOUNT_SETTINGS.
            register(ProfileDeepLink.PERSONAL_INFO.link, getNavigationEntryForAccountSettings(context).build())
            register(ProfileDeepLink.CONTACT_INFORMATION.link, getNavigationEntryForAccountSettings(context).build())
            register(ProfileDeepLink.ROOT_MY_ACCOUNT.link, getNavigationEntryForProfileLanding(context, null).build())
        }

    }

    /**
     * Joins the runtime class name with the link. For a class named A and link "b", the result is
     * "A(b)".
     */
    private fun DeepLink.toSource() = javaClass.name + "(" + link + ")"

    /**
     * The lambda captures the prebuilt entry, so every lookup of the path returns that one
     * instance rather than a new one.
     */
    fun register(path: String, lightBoxNavigationEntry: LightBoxNavigationEntry) {
        registerFunction(path) { lightBoxNavigationEntry }
    }
}
