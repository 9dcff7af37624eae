/*
 * Converts EntryPayload.StreamingTokenPayload to and from a JSON object with the keys id,
 * streamingToken and entryType. fromJson gathers the values in any key order and skips unknown
 * names. The nested streamingToken object is delegated to its own adapter from Moshi. The payload
 * is built from id and streamingToken, and entryType is set afterwards only if it was read. toJson
 * writes the three keys back in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_StreamingTokenPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.StreamingTokenPayload>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering names here without
   * changing the branches would route values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "streamingToken",
      "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val streamingTokenAdapter: JsonAdapter<StreamingToken> =
      moshi.adapter(StreamingToken::class.java, emptySet(), "streamingToken")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  public override fun fromJson(reader: JsonReader): EntryPayload.StreamingTokenPayload {
    var localString: String? = null
    var streamingToken: StreamingToken? = null
    var conversationEntryType: ConversationEntryType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localString = stringAdapter.fromJson(reader)
          if (localString == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // The whole nested object is consumed by streamingTokenAdapter. An explicit null fails
          // here, whereas an absent key fails later through missingProperty.
          streamingToken = streamingTokenAdapter.fromJson(reader)
          if (streamingToken == null) {
            throw Util.unexpectedNull("streamingToken", "streamingToken", reader)
          }
        }
        2 -> {
          conversationEntryType = conversationEntryTypeAdapter.fromJson(reader)
          if (conversationEntryType == null) {
            throw Util.unexpectedNull("entryType", "entryType", reader)
          }
        }
      }
    }
    reader.endObject()
    // id is checked before streamingToken, so an object missing both reports only id.
    if (localString == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (streamingToken == null) {
      throw Util.missingProperty("streamingToken", "streamingToken", reader)
    } else {
      return EntryPayload.StreamingTokenPayload(
          id = localString,
          streamingToken = streamingToken
      ).apply {
        // Keeps the entryType set by the class's own initialization unless the JSON supplied one.
        this.entryType = conversationEntryType ?: this.entryType
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: EntryPayload.StreamingTokenPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("streamingToken")
    // The token is written as a nested value through the same adapter that reads it, so reading
    // and writing use the same shape.
    streamingTokenAdapter.toJson(writer, value.streamingToken)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value.entryType)
    writer.endObject()
  }

  /**
   * 56 matches the output length: 21 for the prefix, 34 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EntryPayload.StreamingTokenPayload").append(')') }
}
