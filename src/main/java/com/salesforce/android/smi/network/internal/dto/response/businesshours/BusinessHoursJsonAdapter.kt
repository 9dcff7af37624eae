/*
 * Converts BusinessHours to and from a JSON object with two numeric fields, startTime and endTime.
 * Reading matches each name against a prebuilt options table and hands its value to a shared Long
 * adapter. The object is built only after the closing brace, and reading fails if either field is
 * absent or null. Writing emits both fields in that fixed order.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BusinessHoursJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessHours>() {
    /**
     * The index order here drives the when branches below: 0 is startTime and 1 is endTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    /**
     * This one Long adapter serves both fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "startTime"
    )

    override fun fromJson(reader: JsonReader): BusinessHours {
        reader.beginObject()
        var startTime: Long? = null
        var endTime: Long? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> startTime =
                    longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                1 -> endTime =
                    longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Missing fields are reported only here, after the whole object has been read.
        return BusinessHours(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("BusinessHours")
            append(')')
        }
    }
}
