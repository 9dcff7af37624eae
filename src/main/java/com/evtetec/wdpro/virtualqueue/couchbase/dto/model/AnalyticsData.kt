/*
 * Holds the analytics action strings for the My Day screens, filled by Jackson from JSON. Every
 * property is nullable and starts as null, so a key missing from the source stays null.
 */
package com.evtetec.wdpro.virtualqueue.couchbase.dto.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Fields are bound directly whatever their visibility, and unknown JSON properties are skipped
 * instead of failing the whole read.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
class AnalyticsData {
    var myDayLinkCategory: String? = null
    var myDayCustomizeAction: String? = null
    var myDayWaitTimeAction: String? = null
    var myDaySelectExperienceAction: String? = null
    var myDayTipboardProductStringRow: String? = null
    var myDayJoinQueueHeaderAction: String? = null
    var myDayJoinQueueEmptyAction: String? = null
    var myDayEnablePushNotificationsAction: String? = null
    var myDayViewEntryCodeAction: String? = null
    var myDayEditAction: String? = null
    var myDayRemoveGuestsAction: String? = null
    var myDayQueueStatusAction: String? = null
    var myDayGetDirectionsAction: String? = null
    var myDayUserAlertAction: String? = null
    var myDayNextShowtimeAction: String? = null
    var myDayPartyOpenAction: String? = null
    var myDayPartyCloseAction: String? = null
    var myDayPullToRefreshAction: String? = null
    /**
     * Unlike the others, this name has no myDay prefix, so the JSON property is backAction itself.
     */
    var backAction: String? = null

    companion object {
        // couchbase KEY
        const val KEY = "analytics"
    }
}
