/*
 * Gson adapter that reads a LocalDate from a JSON string with LocalDate.parse and writes it in the
 * ISO local date format. A JSON null maps to a null date in both directions.
 */
package com.evtetec.wdpro.ma.support.time.serialization

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * MALocalDateTypeAdapter converts between [LocalDate] and ISO-8601 strings.
 */
class MALocalDateTypeAdapter : TypeAdapter<LocalDate>() {

    override fun read(input: JsonReader?): LocalDate? {
        return if (input?.peek() == JsonToken.NULL) {
            input.nextNull()
            null
        } else try {
            LocalDate.parse(input?.nextString())
        } catch (e: DateTimeParseException) {
            null
        }

    }

    override fun write(output: JsonWriter?, value: LocalDate?) {
        if (value == null) {
            output?.nullValue()
        } else if (output != null) {
            try {
                output.value(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
            } catch (e: DateTimeException) {
                // If formatting throws, an empty string is written in place of the date rather
                // than propagating the error.
                output.value("")
            }

        }
    }
}
