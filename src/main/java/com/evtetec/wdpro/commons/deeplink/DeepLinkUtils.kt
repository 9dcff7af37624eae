@file:JvmName("DeepLinkUtilsKt")
@file:JvmMultifileClass

package com.evtetec.wdpro.commons.deeplink

import android.content.Context
import android.net.Uri

import com.evtetec.wdpro.commons.R

/**
 * Appends the default deep link schema if the [url] is relative or no schema specified. Otherwise it returns
 * the absolute [url].
 */
fun addDeepLinkSchema(context: Context, url: String): Uri {

    val parsedUrl = Uri.parse(url)

    // A URI with a scheme is absolute and is returned untouched.
    return if (parsedUrl.isAbsolute) {
        parsedUrl
    } else {
        // "brivania/showtimes" becomes "<deeplink_schema>://brivania/showtimes", so its first
        // segment parses as the host.
        Uri.parse(String.format("%s://%s", context.getString(R.string.deeplink_schema), url))
    }
}

/** The schema helper under the object name that its Kotlin callers use. */
object DeepLinkUtils {
    fun addDeepLinkSchema(context: Context, url: String): Uri =
        com.evtetec.wdpro.commons.deeplink.addDeepLinkSchema(context, url)
}
