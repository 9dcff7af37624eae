/*
 * Pairs an icon with the call to action of one hub menu entry; both are required.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HubMenuItem @JsonCreator constructor(
    @JsonProperty("icon") val icon: ImageDefinition,
    @JsonProperty("moduleCta") val moduleCta: CTA
)
