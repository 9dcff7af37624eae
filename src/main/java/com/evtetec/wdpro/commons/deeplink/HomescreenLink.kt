package com.evtetec.wdpro.commons.deeplink

/**
 * Homescreen deep link root and the sub sections of the root.
 * Homescreen link is used to trigger the DASHBOARD
 */
enum class HomescreenLink(override val link: String) : DeepLinkTarget {
    /**
     * This has no root prefix and the same value as FinderLink.DASHBOARD, so both share one
     * registered path.
     */
    DASHBOARD("homescreen"),
}
