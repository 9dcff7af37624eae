/*
 * Map lookups that return a fallback when the map is null or the key is absent.
 */
package com.evtetec.wdpro.commons.utils

fun Map<String, String>?.getOrEmpty(key: String): String {
    return getOrDefaultValue(key, "")
}

fun Map<String, String>?.getOrDefaultValue(key: String, default: String): String {
    return this?.get(key) ?: default
}
