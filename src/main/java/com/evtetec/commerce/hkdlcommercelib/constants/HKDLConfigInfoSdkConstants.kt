/*
 * Enumerates config sections by their string key, with Commerce as the only entry.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

enum class HKDLConfigInfoSdkConstants(val field: String) {
    Commerce(field = "commerce")
}
