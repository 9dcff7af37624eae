package com.evtetec.wdpro.ma.support.itinerary.cache

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Sealed, so a `when` over the result must handle every subtype listed here, including
 * UnknownTemporal.
 */
sealed class MAEntitlementTemporalState {
    /**
     * An itinerary entitlement that's only valid for a single day.
     * The [startDateTime] holds the date and the start time.
     */
    data class SingleDayStartTime(
        val startDateTime: LocalDateTime
    ) : MAEntitlementTemporalState()

    /**
     * An itinerary entitlement that's only valid for a single day,
     * with a range from the start time to the end time.
     * This is known as a "time range" entitlement.
     */
    data class SingleDayTimeRange(
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime
    ) : MAEntitlementTemporalState()

    /**
     * An itinerary entitlement that's only valid for a single day.
     * There is no time range given as the values are simply "All Day".
     * The [date] is the day this entitlement is valid.
     */
    data class AllDay(
        val date: LocalDate
    ) : MAEntitlementTemporalState()

    /**
     * An itinerary entitlement that is valid for multiple days,
     * from the [startDate] to the [endDate], without times.
     */
    data class MultipleDates(
        val startDate: LocalDate,
        val endDate: LocalDate
    ) : MAEntitlementTemporalState()

    /**
     * Itinerary entitlements that are valid for multiple days,
     * with a start time on the [startDateTime] and an end time on the [endDateTime].
     */
    data class MultipleDatesWithTimes(
        val startDateTime: LocalDateTime,
        val endDateTime: LocalDateTime
    ) : MAEntitlementTemporalState()

    /**
     * Itinerary entitlements that are valid for multiple days.
     * The [startDateTime] provides the date and a start time, but the [endDate] only contains a date.
     */
    data class RangedStartTimeWithEndDate(
        val startDateTime: LocalDateTime,
        val endDate: LocalDate
    ) : MAEntitlementTemporalState()

    /**
     * An itinerary entitlement that has a single day only, with a start time.
     * The [startDateTime] provides both the date and starting time.
     * The [endDate] is the same day as the start date.
     */
    data class SingleDayStartTimeWithSameDayEndDate(
        val startDateTime: LocalDateTime,
        val endDate: LocalDate
    ) : MAEntitlementTemporalState()

    /**
     * Indicates that the temporal state for this itinerary entitlement is unknown due
     * to missing data within these fields.
     * This is the fallback state.
     */
    object UnknownTemporal : MAEntitlementTemporalState()

    companion object {
        /**
         * Branches are tried top to bottom and the first match wins, so reordering them changes
         * results. A null string leaves that part null, and any missing start date gives
         * UnknownTemporal.
         */
        internal fun getEntitlementTemporalState(
            startDateStr: String?,
            startTimeStr: String?,
            endDateStr: String?,
            endTimeStr: String?
        ): MAEntitlementTemporalState {
            val start = startDateStr?.toLocalDate()
            val end = endDateStr?.toLocalDate()
            val startTime = startTimeStr?.toLocalTime()
            val endTime = endTimeStr?.toLocalTime()

            when {
                // With all four parts present, the dates decide single or multiple days, then the
                // times decide range or single start.
                start != null && end != null && startTime != null && endTime != null -> {
                    return when {
                        start != end -> {
                            // different start and end dates, with start time + end time
                            MultipleDatesWithTimes(
                                startDateTime = start.atTime(startTime),
                                endDateTime = end.atTime(endTime)
                            )
                        }
                        // Both date-times are built on the start date, since start and end dates
                        // are equal here. For example, 09:00 and 10:00 give a range, while 09:00
                        // and 09:00 give SingleDayStartTime.
                        startTime != endTime -> {
                            // same day, time range
                            SingleDayTimeRange(
                                startDateTime = start.atTime(startTime),
                                endDateTime = start.atTime(endTime)
                            )
                        }
                        else -> {
                            // single-day temporal
                            SingleDayStartTime(
                                startDateTime = start.atTime(startTime)
                            )
                        }
                    }
                }
                // End time is always null here, because a present end time was taken by the branch
                // above.
                start != null && end != null && startTime != null -> {
                    return when {
                        start != end -> {
                            // different start and end dates, with start time present
                            RangedStartTimeWithEndDate(
                                startDateTime = start.atTime(startTime),
                                endDate = end
                            )
                        }
                        else -> {
                            // same start and end date, with start time present
                            SingleDayStartTimeWithSameDayEndDate(
                                startDateTime = start.atTime(startTime),
                                endDate = end
                            )
                        }
                    }
                }
                // Start time is always null here, so any end time is dropped. Equal dates without
                // a start time fall through to the branches below.
                start != null && end != null && start != end -> {
                    // different start and end dates, without times
                    return MultipleDates(start, end)
                }
                // End date is always null here when start time is set, so both times are placed on
                // the start date.
                start != null && startTime != null && endTime != null -> {
                    return when {
                        startTime != endTime -> {
                            // time-range for a single day
                            SingleDayTimeRange(
                                startDateTime = start.atTime(startTime),
                                endDateTime = start.atTime(endTime)
                            )
                        }
                        else -> {
                            // single time (start time set)
                            SingleDayStartTime(
                                startDateTime = start.atTime(startTime)
                            )
                        }
                    }
                }
                // Only start date and start time are known, because end date and end time are null
                // by this point.
                start != null && startTime != null -> {
                    return SingleDayStartTime(
                        startDateTime = start.atTime(startTime)
                    )
                }
                // End date is null or equal to the start date. An end time without a start time
                // fails this check and falls to UnknownTemporal.
                start != null && startTime == null && endTime == null -> {
                    // Single all day
                    return AllDay(start)
                }
                else -> {
                    return UnknownTemporal
                }
            }
        }
    }
}
