/*
 * Computes a person's age in whole years from an ISO date string, a Calendar or a LocalDate. The
 * string and Calendar overloads convert their input and pass it to the LocalDate overload, which
 * measures against today's date.
 */
package com.evtetec.wdpro.service.util

import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import annotations.ExportedApi

object ProfileUtils {

    const val BIRTH_DATE_FORMAT = "yyyy-MM-dd"

    @ExportedApi
    @JvmStatic
    fun calculateAge(dateOfBirth: String?): Int = try {
        calculateAge(LocalDate.parse(dateOfBirth))
    } catch (exception: RuntimeException) {
        0
    }

    @JvmStatic
    fun calculateAge(calDateOfBirth: Calendar?): Int {
        if (calDateOfBirth == null) {
            return 0
        }
        val dateOfBirth = LocalDate.of(calDateOfBirth.get(Calendar.YEAR),
                calDateOfBirth.get(Calendar.MONTH) + 1, calDateOfBirth.get(Calendar.DAY_OF_MONTH))
        return calculateAge(dateOfBirth)
    }

    fun calculateAge(dateOfBirth: LocalDate): Int {
        val today = LocalDate.now()
        // Counts only completed years, so one day before a 30th birthday gives 29.
        return Period.between(dateOfBirth, today).years
    }
}
