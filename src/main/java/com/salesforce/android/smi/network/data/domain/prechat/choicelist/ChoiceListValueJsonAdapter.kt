/*
 * Converts a ChoiceListValue to and from a JSON object with five keys: order as an Int,
 * isDefaultValue as a Boolean, and choiceListValueName, choiceListValueId and label as Strings.
 * The Int, Boolean and String adapters come from the given Moshi instance, and the one String
 * adapter serves all three text fields. Reading accepts keys in any order, skips unknown ones and
 * requires all five. Writing emits them in the order listed in options and rejects a null value.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChoiceListValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChoiceListValue>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "choiceListValueName",
      "choiceListValueId", "isDefaultValue", "label")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "choiceListValueName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultValue")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChoiceListValue").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChoiceListValue? {
    reader.beginObject()
    // Kept nullable so that after the loop null means the key never appeared, since the fields
    // themselves are non-null.
    var order: Int? = null
    var choiceListValueName: String? = null
    var choiceListValueId: String? = null
    var isDefaultValue: Boolean? = null
    var label: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the five keys throws unexpectedNull with the key name,
        // rather than leaving the field unset.
        0 -> order = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("order", "order", reader)
        1 -> choiceListValueName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("choiceListValueName", "choiceListValueName", reader)
        2 -> choiceListValueId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("choiceListValueId", "choiceListValueId", reader)
        3 -> isDefaultValue = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isDefaultValue", "isDefaultValue", reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("label", "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty. For example, an object carrying only order and label
    // fails on choiceListValueName, the first missing key checked.
    return ChoiceListValue(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        choiceListValueName = choiceListValueName ?:
            throw Util.missingProperty("choiceListValueName", "choiceListValueName", reader),
        choiceListValueId = choiceListValueId ?: throw Util.missingProperty("choiceListValueId",
        "choiceListValueId", reader),
        isDefaultValue = isDefaultValue ?: throw Util.missingProperty("isDefaultValue",
        "isDefaultValue", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ChoiceListValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("choiceListValueName")
    stringAdapter.toJson(writer, value_.choiceListValueName)
    writer.name("choiceListValueId")
    stringAdapter.toJson(writer, value_.choiceListValueId)
    writer.name("isDefaultValue")
    booleanAdapter.toJson(writer, value_.isDefaultValue)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
