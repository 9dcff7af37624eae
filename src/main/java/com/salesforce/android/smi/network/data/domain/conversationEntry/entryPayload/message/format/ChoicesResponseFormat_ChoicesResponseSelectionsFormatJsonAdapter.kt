/*
 * Reads and writes ChoicesResponseSelectionsFormat as a JSON object with a single required key,
 * selectedOptions, holding a list of SelectionsOptionItem. The list itself is handed to a Moshi
 * adapter for List<SelectionsOptionItem> that is built once in the constructor, and this class
 * only walks the enclosing object. Unknown keys are skipped, so extra fields do not break parsing.
 * formatType is neither read nor written.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoicesResponseSelectionsFormat>() {
    /**
     * With a single entry, selectName yields 0 for selectedOptions and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedOptions")

    private val listOfSelectionsOptionItemAdapter:
            JsonAdapter<List<OptionItem.SelectionsOptionItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

    override fun fromJson(reader: JsonReader): ChoicesResponseSelectionsFormat {
        var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws at once, while an empty array is accepted and yields an
                    // empty list.
                    selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} passes through the skip branch, leaves selectedOptions null and
        // throws a missing-property error here.
        return ChoicesResponseSelectionsFormat(
selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions",
"selectedOptions", reader)
        )
    }

    /**
     * 75 = 21 for the prefix + 53 for the qualified class name + 1 for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(75) {
                    append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat")
                            .append(')') } 

    override fun toJson(writer: JsonWriter, value_: ChoicesResponseSelectionsFormat?) {
        if (value_ == null) {
            // Null is refused here, so callers who need JSON null written must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOptions")
        listOfSelectionsOptionItemAdapter.toJson(writer, value_.selectedOptions)
        writer.endObject()
    }
}
