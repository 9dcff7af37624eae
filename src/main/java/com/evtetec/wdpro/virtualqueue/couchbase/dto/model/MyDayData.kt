/*
 * Holds the My Day screen text, image URLs, accessibility labels and icons, mapped by Jackson from
 * a JSON document. The strings fall into groups for the empty and notification states, the virtual
 * queue header, the tipboard headers, and the standby, virtual queue and entertainment tipboard
 * rows. All strings are nullable and default to null; only icons is non-null, starting as an empty
 * MyDayIcons.
 */
package com.evtetec.wdpro.virtualqueue.couchbase.dto.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown properties are ignored, so new fields in the source data don't break deserialization.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
class MyDayData {
    var header: String? = null
    var emptyDetail: String? = null
    var emptyCta: String? = null
    var notificationDetail: String? = null
    var notificationCta: String? = null
    var vqHeaderTitle: String? = null
    var vqHeaderJoinCta: String? = null
    var vqHeaderImageUrl: String? = null
    var tipboardHeaderTitle: String? = null
    var tipboardHeaderDetail: String? = null
    var tipboardHeaderEditCta: String? = null
    var tipboardHeaderEditCtaDeeplinkUrl: String? = null
    var tipboardHeaderImageUrl: String? = null
    var tipboardHeaderAccessibility: String? = null
    var tipboardHeaderNoOnboardingTitle: String? = null
    var tipboardHeaderNoOnboardingDetail: String? = null
    var tipboardHeaderNoOnboardingEditCta: String? = null
    var tipboardEmptyHeaderTitle: String? = null
    var tipboardEmptyHeaderDetail: String? = null
    var tipboardEmptyHeaderEditCta: String? = null
    var tipboardEmptyHeaderImageUrl: String? = null
    var tipboardStandbyTitle: String? = null
    var tipboardStandbyDetail: String? = null
    var tipboardStandbyTime: String? = null
    var tipboardStandbyDown: String? = null
    var tipboardStandbyNoWaitTime: String? = null
    var tipboardStandbyVQOnly: String? = null
    var tipboardStandbyItemAccessibility: String? = null
    var tipboardVQTitle: String? = null
    var tipboardVQDetail: String? = null
    var tipboardVQStatusDoneForDay: String? = null
    var tipboardVQStatusNextOpen: String? = null
    var tipboardVQStatusNoNewGuests: String? = null
    var tipboardVQStatusOpen: String? = null
    var tipboardVQStatusUnknown: String? = null
    var tipboardVQStatusUseStandby: String? = null
    var tipboardVQItemAccessibility: String? = null
    var tipboardEntertainmentTitle: String? = null
    var tipboardEntertainmentDetail: String? = null
    var tipboardEntertainmentItemAccessibility: String? = null
    /**
     * Defaults to an empty MyDayIcons, so a document without an icons object still yields an icons
     * holder.
     */
    var icons: MyDayIcons = MyDayIcons()

    /**
     * The nested class repeats the Jackson settings because annotations on the outer class don't
     * apply to it.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class MyDayIcons {
        var notificationIcon: String? = null
    }

    companion object {
        // couchbase KEY
        const val KEY = "myDay"
    }
}
