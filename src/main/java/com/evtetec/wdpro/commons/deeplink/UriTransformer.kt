package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

/**
 * Used to transform a std Uri into a std Uri that can be used for deep linking.
 * For example used to transform converting a webview Uri into a deep link Uri
 */
interface UriTransformer {
    /**
     * This always returns a Uri. An implementation with nothing to change can return its input.
     */
    fun transform(uri: Uri) : Uri
}
