/*
 * Converts ChoicesFormat.DisplayableOptionsFormat to and from a JSON object with a list under
 * "optionItems" and a string under "text". Parsing of each option is delegated to the adapter
 * Moshi supplies for List<TypedOptionItem>, and the text uses the plain String adapter. fromJson
 * reads keys in any order, skips unknown ones, lets a repeated key overwrite the earlier value,
 * and throws if either field is null or missing. toJson writes optionItems before text.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ChoicesFormat_DisplayableOptionsFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoicesFormat.DisplayableOptionsFormat>() {
  /**
   * 0 maps to "optionItems" and 1 to "text" in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionItems", "text")

  private val listOfTypedOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OptionItem.TypedOptionItem::class.java),
      setOf(), "optionItems")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "text")

  /**
   * Gives a fixed label naming the converted type.
   */
  override fun toString(): String = "GeneratedJsonAdapter(ChoicesFormat.DisplayableOptionsFormat)"

  override fun fromJson(reader: JsonReader): ChoicesFormat.DisplayableOptionsFormat {
    var optionItems: List<OptionItem.TypedOptionItem>? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optionItems = listOfTypedOptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionItems",
            "optionItems", reader)

        // An empty string is kept as is; only a JSON null is rejected.
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a well-formed object that lacks a key fails after
    // it has been fully read.
    return ChoicesFormat.DisplayableOptionsFormat(optionItems ?: throw Util.missingProperty("optionItems",
        "optionItems", reader), text ?: throw Util.missingProperty("text", "text", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.DisplayableOptionsFormat?) {
    // Null cannot be written as an object; nullSafe() must wrap this adapter for nullable values.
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
