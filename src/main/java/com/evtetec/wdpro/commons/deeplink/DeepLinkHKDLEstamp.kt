/*
 * One deep link entry, whose link child builds from estamp and home.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHKDLEstamp : DeepLink {
    HKDL_ESTAMP_HOME {
        override val link: String = child("estamp", "home")
    };

    companion object
}
