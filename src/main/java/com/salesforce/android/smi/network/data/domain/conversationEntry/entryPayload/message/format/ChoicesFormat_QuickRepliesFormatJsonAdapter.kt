/*
 * Converts QuickRepliesFormat values to and from JSON objects with two required keys, optionItems
 * and text. The constructor asks the supplied Moshi for one adapter per property, and fromJson and
 * toJson hand each property's value to those adapters while handling the object braces and key
 * names themselves. Reading matches keys against a prebuilt options table and collects values into
 * local nullables. The object is built only after the closing brace, so the order of keys in the
 * input does not matter.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat.QuickRepliesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChoicesFormat_QuickRepliesFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickRepliesFormat>() {
    /**
     * Index order here fixes the branch numbers in fromJson: optionItems is 0 and text is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("optionItems",
            "text")

    private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            OptionItem.TypedOptionItem::class.java), emptySet(), "optionItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): QuickRepliesFormat {
        var optionItems: List<OptionItem.TypedOptionItem>? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is caught only
                    // after the loop.
                    optionItems = listOfTypedOptionItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("optionItems", "optionItems", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"Hi"} with no optionItems gets through the loop, then throws a
        // missing-property error naming optionItems.
        return QuickRepliesFormat(
optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems",
reader),
text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * The capacity 54 is the exact length of the result: 21 characters for the prefix, 32 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            buildString(54) {
                    append("GeneratedJsonAdapter(").append("ChoicesFormat.QuickRepliesFormat")
                            .append(')') } 

    override fun toJson(writer: JsonWriter, value_: QuickRepliesFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionItems")
        listOfTypedOptionItemAdapter.toJson(writer, value_.optionItems)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
