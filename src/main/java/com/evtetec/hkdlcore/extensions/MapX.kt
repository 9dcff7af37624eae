/*
 * Mapped value, or the key itself when absent or blank.
 */
package com.evtetec.hkdlcore.extensions

fun Map<String, String>.getNonNullKeyValue(key: String): String {
    val value = this[key]
    return if (value.isNullOrBlank()) key else value
}
