/*
 * Builds an ACTION_INSERT intent on the calendar events URI that prefills a new event from a
 * CreateCalendarModel.
 */
@file:JvmName("CreateCalendarModelKt")

package com.evtetec.hkdlreservation.models

import android.content.Intent
import android.provider.CalendarContract
import java.io.Serializable

fun CreateCalendarModel.toCreateIntent(): Intent {
    return Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .also {
            val map = mapOf(
                CalendarContract.Events.TITLE to title,
                CalendarContract.Events.DESCRIPTION to description,
                CalendarContract.Events.EVENT_LOCATION to location,
                CalendarContract.EXTRA_EVENT_BEGIN_TIME to startDateInMills,
                CalendarContract.EXTRA_EVENT_END_TIME to endDateInMills
            )
            // Values are a mix of String and Long?, so each is cast to Serializable to use one
            // putExtra overload; a null time becomes a null extra.
            map.forEach { item ->
                it.putExtra(item.key, item.value as Serializable?)
            }
        }
}
