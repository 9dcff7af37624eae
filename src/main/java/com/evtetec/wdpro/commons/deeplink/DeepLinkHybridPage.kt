/*
 * One deep link entry whose link is the top-level string hybridpage.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkHybridPage : DeepLink {
    HYBRID_PAGE {
        override val link: String = "hybridpage"
    };

    companion object
}
