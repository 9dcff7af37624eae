/*
 * Converts EntryPayload.RoutingWorkResultPayload to and from a JSON object with the keys id,
 * workType and entryType. fromJson collects the three values in any order and skips unknown keys.
 * It then builds the payload from id and workType and assigns entryType afterwards. toJson writes
 * the same three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryPayload_RoutingWorkResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingWorkResultPayload>() {
  /**
   * The index order here is the branch order in fromJson: id is 0, workType is 1 and entryType is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "workType", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType> =
      moshi.adapter(RoutingWorkType::class.java, emptySet(), "workType")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  public override fun fromJson(reader: JsonReader): EntryPayload.RoutingWorkResultPayload {
    var localString: String? = null
    var routingWorkType: RoutingWorkType? = null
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
          // An explicit JSON null fails immediately, while a key that is absent is caught only
          // once the whole object has been read.
          localString = stringAdapter.fromJson(reader)
          if (localString == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          routingWorkType = routingWorkTypeAdapter.fromJson(reader)
          if (routingWorkType == null) {
            throw Util.unexpectedNull("workType", "workType", reader)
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
    // id is checked before workType, so when both are absent only id is reported.
    if (localString == null) {
      throw Util.missingProperty("id", "id", reader)
    } else if (routingWorkType == null) {
      throw Util.missingProperty("workType", "workType", reader)
    } else {
      return EntryPayload.RoutingWorkResultPayload(
          id = localString,
          workType = routingWorkType
      ).apply {
        // entryType is not a constructor argument. When its key is missing, the value from the
        // class's own initialization stays in place.
        this.entryType = conversationEntryType ?: this.entryType
      }
    }
  }

  /**
   * All three keys are always written, entryType included, although reading treats that key as
   * optional.
   */
  public override fun toJson(writer: JsonWriter, value: EntryPayload.RoutingWorkResultPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("workType")
    routingWorkTypeAdapter.toJson(writer, value.workType)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value.entryType)
    writer.endObject()
  }

  /**
   * 59 is the exact length: the 21-character prefix, the 37-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingWorkResultPayload").append(')') }
}
