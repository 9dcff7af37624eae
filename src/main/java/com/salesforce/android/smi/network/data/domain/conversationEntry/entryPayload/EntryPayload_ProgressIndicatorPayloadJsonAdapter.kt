/*
 * Converts a progress-indicator payload to and from a JSON object with the keys id and
 * progressIndicator. fromJson reads both into nullable locals, skipping any other key, and passes
 * them to the constructor, which throws if either is missing. Unlike the other payload adapters,
 * this one neither reads nor writes entryType. An entryType key in the input therefore lands in
 * the unknown-key branch and is discarded.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators.ProgressIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_ProgressIndicatorPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.ProgressIndicatorPayload>() {
  /**
   * Position 0 is id and 1 is progressIndicator; any other key, entryType included, makes
   * selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "progressIndicator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val progressIndicatorAdapter: JsonAdapter<ProgressIndicator> =
      moshi.adapter(ProgressIndicator::class.java, emptySet(), "progressIndicator")

  /**
   * The capacity 59 is 21 characters of "GeneratedJsonAdapter(", 37 of the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EntryPayload.ProgressIndicatorPayload")
      append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.ProgressIndicatorPayload {
    var id: String? = null
    var progressIndicator: ProgressIndicator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // The nested object is decoded by the adapter Moshi supplies for ProgressIndicator; a JSON
        // null there throws instead of reaching the constructor.
        1 -> progressIndicator = progressIndicatorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("progressIndicator", "progressIndicator", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so an object with only an id fails with missingProperty for
    // progressIndicator.
    return EntryPayload.ProgressIndicatorPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        progressIndicator = progressIndicator ?: throw
            Util.missingProperty("progressIndicator", "progressIndicator", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: EntryPayload.ProgressIndicatorPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("progressIndicator")
    // Output has exactly two keys, so any entryType on the payload is not written.
    progressIndicatorAdapter.toJson(writer, value_.progressIndicator)
    writer.endObject()
  }
}
