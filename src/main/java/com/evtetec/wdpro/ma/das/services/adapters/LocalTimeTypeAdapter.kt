/*
 * Gson adapter that writes a LocalTime as an ISO time string and reads one back by parsing the
 * next JSON string token.
 */
package com.evtetec.wdpro.ma.das.services.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class LocalTimeTypeAdapter : TypeAdapter<LocalTime>() {
    override fun write(out: JsonWriter, value: LocalTime) {
        // Seconds are always written and the fraction only when nonzero, so 9:05 becomes 09:05:00.
        out.value(DateTimeFormatter.ISO_LOCAL_TIME.format(value))
    }

    override fun read(input: JsonReader): LocalTime {
        return LocalTime.parse(input.nextString())
    }
}
