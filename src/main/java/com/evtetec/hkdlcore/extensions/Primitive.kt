/*
 * Form-encodes as UTF-8, with spaces becoming '+', or returns the original string on failure.
 */
package com.evtetec.hkdlcore.extensions

import java.net.URLEncoder

/**
 * URL encoded the string
 *
 */
fun String.urlEncoded(): String {
    return try {
        URLEncoder.encode(this, Charsets.UTF_8.name())
    } catch (t: Throwable) {
        this
    }
}
