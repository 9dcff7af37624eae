/*
 * Reads and writes ProgressIndicatorFormat.Text as a JSON object with one required string key,
 * "text". fromJson scans the keys through the options table, keeps the last "text" value, skips
 * any other pair and builds Text once the object is closed. toJson emits the single "text" pair.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class ProgressIndicatorFormat_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressIndicatorFormat.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, and a missing key fails later, at construction.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"extra":1} skips "extra", leaves text null and fails as a missing
        // property.
        return ProgressIndicatorFormat.Text(text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProgressIndicatorFormat.Text)"
}
