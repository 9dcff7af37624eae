package com.evtetec.wdpro.commons.deeplink

/**
 * Interface used to identify a deep link roots and sub paths.
 */
interface DeepLinkTarget {
    /**
     * Returns the link.
     */
    val link: String?
}
