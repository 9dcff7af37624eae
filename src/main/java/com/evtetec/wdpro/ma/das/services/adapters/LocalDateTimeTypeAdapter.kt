package com.evtetec.wdpro.ma.das.services.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Gson adapter that reads and writes java.time.LocalDateTime as an ISO local date-time string.
 */
internal class LocalDateTimeTypeAdapter : TypeAdapter<LocalDateTime>() {
    override fun write(out: JsonWriter, value: LocalDateTime) {
        // Writes date and time with seconds always present; a fraction is added only when
        // nanoseconds are non-zero.
        out.value(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))
    }

    override fun read(input: JsonReader): LocalDateTime {
        // Expects that same form with no offset; other text throws DateTimeParseException, and a
        // JSON null makes nextString throw.
        return LocalDateTime.parse(input.nextString())
    }
}
