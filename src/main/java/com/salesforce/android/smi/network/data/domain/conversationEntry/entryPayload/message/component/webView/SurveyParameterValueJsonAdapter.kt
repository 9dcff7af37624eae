/*
 * Converts SurveyParameterValue to and from a JSON object with the keys "valueType" and
 * "textValue", handing each field to a Moshi adapter fetched once in the constructor. fromJson
 * reads the keys in any order into nullable locals and builds the value only after the object
 * closes, so a field that is null or absent fails the whole read. toJson always writes both keys,
 * valueType first.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SurveyParameterValueJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyParameterValue>() {
  /**
   * selectName returns the position in this list, so 0 means "valueType" and 1 means "textValue",
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valueType", "textValue")

  private val valueTypeAdapter: JsonAdapter<ValueType> = moshi.adapter(ValueType::class.java, setOf(),
      "valueType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "textValue")

  /**
   * The capacity of 42 is the exact label length: 21 characters of prefix, 20 of type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("SurveyParameterValue")
      append(')')
  }

  override fun fromJson(reader: JsonReader): SurveyParameterValue {
    var valueType: ValueType? = null
    var textValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If a key appears twice, the later value overwrites the earlier one.
            valueType = valueTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueType", "valueType", reader)
        }
        1 -> {
            textValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("textValue", "textValue", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over a nested object or array whole, so the reader stays aligned on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field still null here was never present in the object, which gives a missing-property
    // error rather than an unexpected-null one.
    return SurveyParameterValue(
        valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader),
        textValue = textValue ?: throw Util.missingProperty("textValue", "textValue", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyParameterValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("valueType")
    valueTypeAdapter.toJson(writer, value_.valueType)
    writer.name("textValue")
    stringAdapter.toJson(writer, value_.textValue)
    writer.endObject()
  }
}
