/*
 * Holds an icon and a text line with their color strings, read from JSON by Jackson through the
 * annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Properties are var, so they can change after parsing, and each is null when its key is absent.
 */
data class RecommendarCardIconText @JsonCreator constructor(
        @JsonProperty("icon") var icon: String ? = null,
        @JsonProperty("iconBackgroundColor") var iconBackgroundColor: String ? = null,
        @JsonProperty("iconTextColor") var iconTextColor: String ? = null,
        @JsonProperty("text") var text: String ? = null
) {}
