/*
 * Maps three profile deep link paths to light box navigation entries when the provider is built:
 * sign-in, account creation and profile update, the last requiring login and marked sticky.
 */
package com.evtetec.wdpro.hkdl.di

import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.wdpro.commons.deeplink.BaseDeepLinkNavigationProvider
import com.evtetec.wdpro.commons.deeplink.DeepLinkHKDLProfile

class HKDLProfileDeepLinkNavigationProvider : BaseDeepLinkNavigationProvider() {

    init {
        register(DeepLinkHKDLProfile.HKDL_LOGIN.link, LightBoxNavigationEntry.builderForSignIn.build())
        register(DeepLinkHKDLProfile.HKDL_CREATE_ACCOUNT.link, LightBoxNavigationEntry.builderForCreateAccount.build())
        register(DeepLinkHKDLProfile.HKDL_PROFILE.link, LightBoxNavigationEntry.builderForUpdateProfile.withLoginCheck().sticky().build())
    }

    /**
     * Each entry is built once during init, and the registered function returns that same instance
     * on every lookup.
     */
    private fun register(path: String, lightBoxNavigationEntry: LightBoxNavigationEntry) {
        registerFunction(path) {
            lightBoxNavigationEntry
        }
    }

}
