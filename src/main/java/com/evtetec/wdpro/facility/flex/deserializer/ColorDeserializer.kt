/*
 * Reads a JSON value as text, finds every run of six to eight hex digits, reorders each through
 * rgbaToARGB and joins them with commas.
 */
package com.evtetec.wdpro.facility.flex.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class ColorDeserializer : JsonDeserializer<String>() {
    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): String {
        // Any failure while reading falls back to an empty string.
        return runCatching {
            val color = jp?.codec?.readTree<JsonNode>(jp)?.asText()
            // For "#FFFFFF #00000080" the result is "FFFFFF,80000000".
            Regex("([A-Fa-f0-9]{6,8})").findAll(color.orEmpty())
                .fold(StringBuilder()) { colors, colorArgb ->
                    colors.append(colorArgb.value.rgbaToARGB())
                        .append(",")
                }.toString().removeSuffix(",")
        }.getOrDefault("")
    }
}
