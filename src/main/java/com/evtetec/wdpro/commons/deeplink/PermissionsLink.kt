package com.evtetec.wdpro.commons.deeplink

enum class PermissionsLink(override val link: String) : DeepLinkTarget {
    /**
     * This is the root alone, with no sub paths.
     */
    FLOW(ROOT);

    companion object {
        private const val ROOT = "permissions"
    }
}
