/*
 * Dashboard deep link, whose only entry is the bare homescreen path.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkDashboard : DeepLink {
    DASHBOARD {
        override val link: String
            get() = "homescreen"
    }
}
