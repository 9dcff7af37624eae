/*
 * One deep link entry, whose link child builds from video and fullscreen.
 */
package com.evtetec.wdpro.commons.deeplink

enum class DeepLinkVideo : DeepLink {
    FULLSCREEN {
        override val link: String = child("video", "fullscreen")
    };

    companion object
}
