/*
 * Provides String helpers for suffix appending and compact HTML parsing. It also parses dates and
 * date-times, returning null instead of throwing when parsing fails.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import android.text.Html
import android.text.Spanned
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Adds suffix only when absent, so "a/" with "/" stays "a/".
 */
fun String.appendIfNotPresent(suffix: String): String {
  return if (this.endsWith(suffix)) {
    this
  } else {
    this + suffix
  }
}

fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

fun String.toLocalDateOrNull(formatter: DateTimeFormatter): LocalDate? {
  // Only DateTimeParseException becomes null, and any other exception still propagates.
  return try {
    LocalDate.parse(this, formatter)
  } catch (exception: DateTimeParseException) {
    exception.message?.let {
    }
    null
  }
}

fun String.toLocalDateTimeOrNull(formatter: DateTimeFormatter): LocalDateTime? {
  return try {
    LocalDateTime.parse(this, formatter)
  } catch (exception: DateTimeParseException) {
    exception.message?.let {
    }
    null
  }
}
