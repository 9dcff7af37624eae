/*
 * Holds a deep-link URL with optional content and reads query parameters from it.
 */
package com.evtetec.wdpro.park.dashboard

import android.net.Uri

data class NavigateDeepLinkData(val url: String, val content: String?) {
    fun getParameter(param: String): String? {
        return Uri.parse(url).getQueryParameter(param)
    }
}
