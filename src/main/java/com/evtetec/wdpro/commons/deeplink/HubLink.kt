/*
 * Defines the hub deep link path and its id and tabId query keys.
 */
package com.evtetec.wdpro.commons.deeplink

enum class HubLink(override val link: String) : DeepLinkTarget {
    HUB("hub");

    companion object {
        // predefined parameters
        const val ID = "id"
        const val TAB_ID = "tabId"
    }
}
