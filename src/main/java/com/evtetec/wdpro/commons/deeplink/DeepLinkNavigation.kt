package com.evtetec.wdpro.commons.deeplink

/**
 * This enum provides deep link strings for common navigation actions.
 */
enum class DeepLinkNavigation : DeepLink {
    BACK {
        override val link: String = child("navigation", "back")
    };

    /**
     * Empty, so extensions can be declared on DeepLinkNavigation.Companion.
     */
    companion object
}
