/*
 * Converts FormResponseFormat.ResultFormResponseFormat to and from a JSON object whose only key is
 * "result", and hands the nested value to the FormResult adapter taken from the given Moshi
 * instance. fromJson matches each key against the one-name options table, keeps the "result" value
 * and skips any other key. It requires "result" once the object is closed, and toJson writes that
 * single key back.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util

class FormResponseFormat_ResultFormResponseFormatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
    /**
     * selectName returns 0 for "result" and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val formResultAdapter: JsonAdapter<FormResult> =
        moshi.adapter(FormResult::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
        reader.beginObject()
        var result: FormResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, while an absent key is only caught after
                // endObject.
                0 -> result = formResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "result" appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        return FormResponseFormat.ResultFormResponseFormat(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    /**
     * Only non-null values can be written; callers wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        formResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormResponseFormat.ResultFormResponseFormat)"
}
