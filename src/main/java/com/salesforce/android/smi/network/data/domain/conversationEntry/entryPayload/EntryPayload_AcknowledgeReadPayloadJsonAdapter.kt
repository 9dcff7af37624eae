/*
 * Reads and writes an acknowledge-read payload as a JSON object through Moshi, with the same four
 * keys as the delivery acknowledgement. fromJson collects each known key into a nullable local,
 * skips unknown keys and then builds the payload from id, acknowledgedConversationEntryIdentifier
 * and acknowledgementTimestamp. It sets entryType on the new object only if the JSON carried one.
 * toJson emits every field, entryType included, in declaration order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_AcknowledgeReadPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntryPayload.AcknowledgeReadPayload>() {
  /**
   * The when branches in fromJson depend on these positions: 0 is id, 1 the identifier, 2 the
   * timestamp and 3 entryType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "acknowledgedConversationEntryIdentifier", "acknowledgementTimestamp", "entryType")

  /**
   * One String adapter serves both string fields; the last argument names the property in lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "acknowledgementTimestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  /**
   * The capacity 57 is 21 characters of "GeneratedJsonAdapter(", 35 of the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EntryPayload.AcknowledgeReadPayload")
      append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.AcknowledgeReadPayload {
    var id: String? = null
    var acknowledgedConversationEntryIdentifier: String? = null
    var acknowledgementTimestamp: Long? = null
    var entryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
          // skipValue consumes the whole value, nested objects or arrays included, so the next
          // hasNext starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryPayload.AcknowledgeReadPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        acknowledgedConversationEntryIdentifier = acknowledgedConversationEntryIdentifier ?:
            throw Util.missingProperty("acknowledgedConversationEntryIdentifier",
            "acknowledgedConversationEntryIdentifier", reader),
        acknowledgementTimestamp = acknowledgementTimestamp ?: throw
            Util.missingProperty("acknowledgementTimestamp", "acknowledgementTimestamp",
            reader)
    ).apply {
      // Falls back to the constructor's entryType when the key was missing, since a present key
      // can never leave the local null.
      this.entryType = entryType ?: this.entryType
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.AcknowledgeReadPayload?): Unit {
    if (value_ == null) {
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
