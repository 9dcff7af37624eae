package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "digitalPass"

/**
 * Digital pass deep link root and the sub sections of the root.
 */
enum class DigitalPassLink(override val link: String) : DeepLinkTarget {
    /**
     * The root is mixed case, and map lookups are case-sensitive, giving "digitalPass/enrollment".
     */
    ENROLLMENT(joinPath(ROOT, "enrollment")),
    FOUNDATION(joinPath(ROOT, "foundation"));

}
