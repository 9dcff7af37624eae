/*
 * Carries a PhotoPass badge's count and title, both optional, bound to same-named JSON keys.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PhotoPassBadgeItem @JsonCreator constructor(
        @JsonProperty("messageCount") val messageCount: String?,
        @JsonProperty("messageTitle") val messageTitle: String?
)
