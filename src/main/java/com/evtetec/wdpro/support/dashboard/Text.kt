/*
 * Holds one piece of display text with optional accessibility text, style and colours, read by
 * Jackson from JSON keys of the same names. Only text is required; Kotlin callers who omit the
 * rest get null, except textStyle, which defaults to DEFAULT.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class Text @JsonCreator constructor(
        @JsonProperty("text")
        val text: String,
        @JsonProperty("accessibilityText")
        val accessibilityText: String? = null,
        @JsonProperty("textStyle")
        val textStyle: TextStyle? = TextStyle.DEFAULT,
        @JsonProperty("textColorHex")
        val textColorHex: String? = null,
        @JsonProperty("backgroundColor")
        val backgroundColor: ColorUI? = null,
        @JsonProperty("textColor")
        val textColor: ColorUI? = null
) : Serializable
