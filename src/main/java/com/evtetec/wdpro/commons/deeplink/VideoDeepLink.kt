/*
 * Defines one deep link, FULLSCREEN, built from the file-private ROOT and "fullscreen" through
 * joinPath, plus a context constant.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "video"

/**
 * Deep links under the "video" root.
 */
enum class VideoDeepLink : DeepLink {

    FULLSCREEN {
        override val link = joinPath(ROOT, "fullscreen")
    };

    abstract override val link: String

    companion object {
        const val VIDEO_CTX_CONTENT = "CTX"
    }
}
