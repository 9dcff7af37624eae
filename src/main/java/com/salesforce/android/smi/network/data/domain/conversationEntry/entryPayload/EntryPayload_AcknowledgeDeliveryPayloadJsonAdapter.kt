/*
 * Converts an acknowledge-delivery payload to and from a JSON object with Moshi. fromJson matches
 * each key against the options table, passes the value to that field's adapter and holds it in a
 * nullable local until the object closes. The three required fields then go to the constructor,
 * and entryType is applied afterwards only if it was present. toJson writes all four fields in a
 * fixed order, using the same adapters, which are built once per instance.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_AcknowledgeDeliveryPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.AcknowledgeDeliveryPayload>() {
  /**
   * selectName returns a key's position in this list, so indexes 0 to 3 must stay in step with the
   * when branches in fromJson; reordering one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "acknowledgementTimestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * The capacity 61 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 39 of
   * the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeDeliveryPayload")
      append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeDeliveryPayload {
    var id: String? = null
    var acknowledgedConversationEntryIdentifier: String? = null
    var acknowledgementTimestamp: Long? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; a repeated key simply overwrites the earlier
        // value, so the last occurrence wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> acknowledgedConversationEntryIdentifier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("acknowledgedConversationEntryIdentifier",
            "acknowledgedConversationEntryIdentifier", reader)
        2 -> acknowledgementTimestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("acknowledgementTimestamp", "acknowledgementTimestamp", reader)
        3 -> entryType = conversationEntryTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("entryType", "entryType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key never appeared, and missingProperty names
    // that key in the thrown error.
    return EntryPayload.AcknowledgeDeliveryPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier ?:
            throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
            "acknowledgedConversationEntryIdentifier", reader),
        acknowledgementTimestamp = acknowledgementTimestamp ?: throw
            Util.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp",
            reader)
    ).apply {
      // entryType is not a constructor argument; when the key was absent, the property keeps the
      // value the constructor gave it.
      this.entryType = entryType ?: this.entryType
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeDeliveryPayload?): Unit {
    if (value_ == null) {
      // A null value must be written through the nullSafe wrapper; otherwise this throws before
      // anything reaches the writer.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("acknowledgedConversationEntryIdentifier")
    stringAdapter.toJson(writer, value_.acknowledgedConversationEntryIdentifier)
    writer.name("acknowledgementTimestamp")
    longAdapter.toJson(writer, value_.acknowledgementTimestamp)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}
