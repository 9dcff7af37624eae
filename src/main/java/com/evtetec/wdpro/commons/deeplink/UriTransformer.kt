package com.evtetec.wdpro.commons.deeplink

import android.net.Uri

/**
 * Used to transform a std Uri into a std Uri that can be used for deep linking.
 * For example used to transform converting a webview Uri into a deep link Uri
 */
interface UriTransformer {
    /**
     * Null when this transformer leaves the link to the others (see app.deeplink.InterceptorHandler).
     */
    fun transform(uri: Uri) : Uri?
}
