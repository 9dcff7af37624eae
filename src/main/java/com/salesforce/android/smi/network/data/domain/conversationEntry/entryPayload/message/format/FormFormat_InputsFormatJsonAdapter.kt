/*
 * Maps InputsFormat to and from a JSON object with three required keys: formTitle, message and
 * sections. Two Moshi adapters obtained in the constructor do the nested work. One handles
 * DefaultTitleItem and is shared by formTitle and message, since both have that type, and the
 * other handles List<InputSection>. fromJson gathers the three values in any order, skips unknown
 * keys, and constructs InputsFormat only once all are present. toJson writes them back in the
 * fixed order formTitle, message, sections.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.InputsFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormFormat_InputsFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputsFormat>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering the names
     * without the branches would route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message",
            "sections")

    /**
     * Used for both formTitle and message.
     */
    private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> =
            moshi.adapter(TitleItem.DefaultTitleItem::class.java, emptySet(), "formTitle")

    private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java),
            emptySet(), "sections")

    override fun fromJson(reader: JsonReader): InputsFormat {
        var formTitle: TitleItem.DefaultTitleItem? = null
        var message: TitleItem.DefaultTitleItem? = null
        var sections: List<InputSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formTitle = defaultTitleItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("formTitle", "formTitle", reader)
                }
                1 -> {
                    // This is the same adapter as for formTitle, so message must have the same
                    // JSON shape as a title item.
                    message = defaultTitleItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    sections = listOfInputSectionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sections", "sections", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array, not just one token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when several are absent the error names
        // formTitle first.
        return InputsFormat(
formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
message = message ?: throw Util.missingProperty("message", "message", reader),
sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    /**
     * 45 = 21 for the prefix + 23 for FormFormat.InputsFormat + 1 for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(45) { append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat")
                    .append(')') } 

    override fun toJson(writer: JsonWriter, value_: InputsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formTitle")
        defaultTitleItemAdapter.toJson(writer, value_.formTitle)
        writer.name("message")
        defaultTitleItemAdapter.toJson(writer, value_.message)
        writer.name("sections")
        listOfInputSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
