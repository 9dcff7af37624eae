/*
 * Helpers that turn empty strings into null, mask to the last four characters, and show dates with
 * slashes.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Null if null or empty
internal fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/**
 * "12345" becomes "...2345"; four or fewer characters stay unchanged.
 */
fun String.shortenStringWithEllipsis() = if (length > 4) "...${takeLast(4)}" else this

internal fun String.yyyyMmDd(): String {
    val parser: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    // Input that is not an ISO date fails parsing, so the original string is returned.
    val date: String? = runCatching {
        LocalDate.parse(this, parser).format(formatter)
    }.getOrNull()

    return date ?: this
}
