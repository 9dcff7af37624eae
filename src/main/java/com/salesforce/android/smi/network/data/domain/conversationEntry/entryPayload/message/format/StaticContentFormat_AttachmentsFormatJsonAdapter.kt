/*
 * Maps StaticContentFormat.AttachmentsFormat to a JSON object with an optional "text" string and a
 * required "attachments" array of FileAsset. The list adapter is requested with a parameterized
 * List<FileAsset> type, so Moshi resolves the element adapter from it. fromJson collects both
 * fields in any key order and ignores other keys, but it enforces only attachments. toJson always
 * writes both names in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class StaticContentFormat_AttachmentsFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StaticContentFormat.AttachmentsFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "attachments")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FileAsset::class.java),
            emptySet(),
            "attachments",
        )

    override fun fromJson(reader: JsonReader): StaticContentFormat.AttachmentsFormat {
        reader.beginObject()
        var text: String? = null
        var attachments: List<FileAsset>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value and a missing key both leave text null, and neither raises an
                // error.
                0 -> text = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted and yields an empty list; only null or a missing key
                // fails.
                1 -> attachments = listOfFileAssetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StaticContentFormat.AttachmentsFormat(
            text = text,
            attachments = attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: StaticContentFormat.AttachmentsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // A null text is written as a JSON null, and whether the "text" pair is kept depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        listOfFileAssetAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StaticContentFormat.AttachmentsFormat)"
}
