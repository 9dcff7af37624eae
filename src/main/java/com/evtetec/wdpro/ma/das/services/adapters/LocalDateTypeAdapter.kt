/*
 * Gson adapter that writes a LocalDate as an ISO year-month-day string and reads one back by
 * parsing the next JSON string.
 */
package com.evtetec.wdpro.ma.das.services.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    override fun write(out: JsonWriter, value: LocalDate) {
        out.value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }

    override fun read(input: JsonReader): LocalDate {
        // nextString throws on a non-string token, and parse throws DateTimeParseException on text
        // that is not in ISO date form.
        return LocalDate.parse(input.nextString())
    }
}
