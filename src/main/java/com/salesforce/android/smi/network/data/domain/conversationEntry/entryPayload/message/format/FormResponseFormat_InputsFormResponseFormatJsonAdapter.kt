/*
 * Serializes InputsFormResponseFormat as a JSON object holding formTitle and inputValues, both
 * required. Unlike the input form adapter, this one handles formTitle with whatever adapter the
 * Moshi instance returns for the TitleItem type itself. inputValues is handled by the adapter for
 * List<InputValue>. fromJson accepts keys in any order and ignores unknown ones, and toJson writes
 * formTitle and then inputValues.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.InputsFormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormResponseFormat_InputsFormResponseFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputsFormResponseFormat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "inputValues")

    /**
     * Requested for TitleItem rather than a specific subtype, so the accepted JSON shape depends
     * on how the supplied Moshi resolves TitleItem.
     */
    private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter(TitleItem::class.java,
            emptySet(), "formTitle")

    private val listOfInputValueAdapter: JsonAdapter<List<InputValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputValue::class.java),
            emptySet(), "inputValues")

    override fun fromJson(reader: JsonReader): InputsFormResponseFormat {
        var formTitle: TitleItem? = null
        var inputValues: List<InputValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with an unexpected-null error, distinct from the
                    // missing-property error raised after the loop when the key is absent.
                    formTitle = titleItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                    inputValues = listOfInputValueAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("inputValues", "inputValues", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"formTitle":{...},"inputValues":[]} succeeds with an empty list, while
        // dropping inputValues fails here.
        return InputsFormResponseFormat(
formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader)
        )
    }

    /**
     * 65 = 21 for the prefix + 43 for FormResponseFormat.InputsFormResponseFormat + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
            buildString(65) {
                    append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat")
                            .append(')') } 

    override fun toJson(writer: JsonWriter, value_: InputsFormResponseFormat?) {
        // Null is refused here, so wrap this adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        titleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("inputValues")
        listOfInputValueAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }
}
