/*
 * Three deep link entries for login, account creation and profile, each link built by child under
 * the hkdlprofile parent.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHKDLProfile : DeepLink {
    HKDL_LOGIN {
        override val link: String = child("hkdlprofile", "login")
    },
    HKDL_CREATE_ACCOUNT {
        override val link: String = child("hkdlprofile", "createaccount")
    },
    HKDL_PROFILE {
        override val link: String = child("hkdlprofile", "profile")
    };

    companion object
}
