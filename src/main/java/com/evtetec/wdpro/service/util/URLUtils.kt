/*
 * Builds values for service URLs: a site parameter, a link's href from a parsed response map, and
 * UTF-8 form encoding.
 */
package com.evtetec.wdpro.service.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object URLUtils {

    @JvmStatic
    @JvmName("getSiteParamValue")
    fun getSiteParamValue(site: String?): String {
        // Case-insensitive: "wdw" gives "WDW,DCL"; null or any unlisted code gives "ALL".
        return if (site != null) {
            when (site.uppercase(Locale.ROOT)) {
                "WDW" -> "WDW,DCL"
                "DCL" -> "DCL,WDW"
                "DLR" -> "DLR"
                else -> "ALL"
            }
        } else {
            "ALL"
        }
    }

    // Reads the "href" entry of the link stored under urlKey
    @JvmStatic
    fun getUrlFromMap(links: Map<*, *>?, urlKey: String?): String? {
        if (links != null) {
            val link = links[urlKey] as Map<*, *>?
            if (link != null) {
                return link["href"] as String?
            }
        }
        // A missing map or key gives an empty string, while an entry without href gives null.
        return ""
    }

    @JvmStatic
    @JvmName("urlEncode")
    fun urlEncode(str: String?): String? =
        str?.let {
            try {
                // Form encoding: "a b&c" becomes "a+b%26c".
                URLEncoder.encode(it, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }
}
