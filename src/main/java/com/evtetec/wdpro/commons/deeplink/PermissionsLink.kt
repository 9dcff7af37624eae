/*
 * Defines one permissions flow deep link, the bare root path.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "permissions"

enum class PermissionsLink(override val link: String) : DeepLinkTarget {
    FLOW(ROOT);

}
