/*
 * Describes a calendar event with optional millisecond start and end times and text fields that
 * default to empty; Moshi generates its JSON adapter.
 */
package com.evtetec.hkdlreservation.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCalendarModel(
    val startDateInMills: Long? = null,
    val endDateInMills: Long? = null,
    val title: String = "",
    val location: String = "",
    val description: String = ""
)
