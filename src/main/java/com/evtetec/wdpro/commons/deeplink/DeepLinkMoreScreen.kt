/*
 * One top-level deep link entry, MORE_SCREEN, whose link string is menu.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkMoreScreen : DeepLink {
    MORE_SCREEN {
        override val link: String = "menu"
    }
}
