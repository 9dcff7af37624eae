package com.evtetec.wdpro.commons.deeplink

/**
 * Deep link to the "more" menu screen.
 */
enum class MoreScreenDeepLink : DeepLink {

    MORE_SCREEN {
        // A top-level path with no root prefix, unlike most link enums here.
        override val link = "menu"
    };

    abstract override val link: String
}
