/*
 * Converts a ChoiceListValueDependency to and from a JSON object with two string keys,
 * parentChoiceListValueId and childChoiceListValueId, using one shared String adapter for both.
 * Reading fills two locals in any key order and skips unknown keys. Both keys are required, so a
 * null value throws while reading and a missing key throws when the object is built. Writing
 * rejects a null dependency and emits the parent id before the child id.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChoiceListValueDependencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChoiceListValueDependency>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("parentChoiceListValueId", "childChoiceListValueId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "parentChoiceListValueId")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ChoiceListValueDependency").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChoiceListValueDependency? {
    reader.beginObject()
    var parentChoiceListValueId: String? = null
    var childChoiceListValueId: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value replaces the earlier one.
        0 -> parentChoiceListValueId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parentChoiceListValueId", "parentChoiceListValueId", reader)
        1 -> childChoiceListValueId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("childChoiceListValueId", "childChoiceListValueId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so a missing key is reported after the whole object has been
    // consumed.
    return ChoiceListValueDependency(
        parentChoiceListValueId = parentChoiceListValueId ?:
            throw Util.missingProperty("parentChoiceListValueId", "parentChoiceListValueId", reader),
        childChoiceListValueId = childChoiceListValueId ?:
            throw Util.missingProperty("childChoiceListValueId", "childChoiceListValueId", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ChoiceListValueDependency?) {
    // Nulls are refused here; callers that need them must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentChoiceListValueId")
    stringAdapter.toJson(writer, value_.parentChoiceListValueId)
    writer.name("childChoiceListValueId")
    stringAdapter.toJson(writer, value_.childChoiceListValueId)
    writer.endObject()
  }
}
