/*
 * Reads the current date or time in the time zone DateUtils holds, converting its id to a ZoneId.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import com.evtetec.wdpro.commons.DateUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

fun DateUtils.toLocalDate(): LocalDate {
  return LocalDate.now(ZoneId.of(timeZone.id))
}

fun DateUtils.toLocalDateTime(): LocalDateTime {
  return LocalDateTime.now(ZoneId.of(timeZone.id))
    .withNano(0) // cut milliseconds
}

/**
 * Keeps sub-second precision, unlike toLocalDateTime.
 */
fun DateUtils.toLocalDateTimeWithMillis(): LocalDateTime {
  return LocalDateTime.now(ZoneId.of(timeZone.id))
}
