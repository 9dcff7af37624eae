/*
 * Holds four preformatted analytics search values as strings, and toString prints each one by
 * name.
 */
package com.evtetec.wdpro.ma.support.analytics

data class MAAnalyticsSearchData(
    val searchWindowDays: String,
    val searchDate: String,
    val searchWindow: String,
    val searchTime: String
) {
    override fun toString(): String =
        "MAAnalyticsSearchData(searchWindowDays=$searchWindowDays, searchDate=$searchDate, " +
                "searchWindow=$searchWindow, searchTime=$searchTime)"
}
