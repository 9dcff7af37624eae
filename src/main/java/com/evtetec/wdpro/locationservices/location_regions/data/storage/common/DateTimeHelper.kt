package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import java.util.Date

/** Tells whether a stored date is older than the cache's time limit. */
interface DateTimeHelper {
    fun isOverTimeLimit(date: Date): Boolean
}
