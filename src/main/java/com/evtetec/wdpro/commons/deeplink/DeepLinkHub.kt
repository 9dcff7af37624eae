/*
 * One deep link entry whose link is the top-level string hub.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHub : DeepLink {
    HUB {
        override val link: String = "hub"
    };

    companion object
}
