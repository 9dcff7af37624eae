/*
 * Converts EntryPayload.TypingIndicatorPayload to and from a JSON object with the keys id,
 * startedTimestamp and entryType. fromJson reads the keys in any order, skipping unknown ones. It
 * requires id and startedTimestamp, builds the payload from them and applies entryType afterwards
 * only if present. toJson emits all three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_TypingIndicatorPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.TypingIndicatorPayload>() {
  /**
   * Positions here must match the numbered branches in fromJson: id is 0, startedTimestamp is 1
   * and entryType is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startedTimestamp",
      "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested with the primitive long type, so startedTimestamp is read and written as a plain
   * JSON number.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "startedTimestamp")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  public override fun fromJson(reader: JsonReader): EntryPayload.TypingIndicatorPayload {
    var localString: String? = null
    // Held as a nullable Long so that null can mean not yet seen, which is then turned into a
    // missingProperty error.
    var startedTimestamp: Long? = null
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
          // A JSON null here fails immediately, whereas an absent key fails only after endObject.
          startedTimestamp = longAdapter.fromJson(reader)
          if (startedTimestamp == null) {
            throw Util.unexpectedNull("startedTimestamp", "startedTimestamp", reader)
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
    // id is checked first, so an object missing both required keys reports only id.
    if (localString == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (startedTimestamp == null) {
      throw Util.missingProperty("startedTimestamp", "startedTimestamp", reader)
    } else {
      return EntryPayload.TypingIndicatorPayload(
          id = localString,
          startedTimestamp = startedTimestamp
      ).apply {
        // When entryType was absent, the value from the class's own initialization is left
        // unchanged.
        this.entryType = conversationEntryType ?: this.entryType
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: EntryPayload.TypingIndicatorPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("startedTimestamp")
    longAdapter.toJson(writer, value.startedTimestamp)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value.entryType)
    writer.endObject()
  }

  /**
   * 57 is the exact output length: the 21-character prefix, the 35-character type name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("EntryPayload.TypingIndicatorPayload").append(')') }
}
