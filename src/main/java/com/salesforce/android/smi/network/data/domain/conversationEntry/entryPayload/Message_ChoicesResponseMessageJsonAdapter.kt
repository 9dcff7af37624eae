/*
 * Converts Message.ChoicesResponseMessage to and from a JSON object through Moshi, reading and
 * writing the Kotlin property content under the JSON key "choicesResponse". fromJson first gathers
 * each key into a local variable and records in mask0 which optional constructor arguments were
 * present. It then builds the object either through the primary constructor or through a defaults
 * constructor found by reflection and cached in constructorRef. isNewMessagingSession is not a
 * constructor argument, so it is assigned to the built object afterwards. toJson writes all seven
 * keys in a fixed order through the same per-type adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_ChoicesResponseMessageJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Message.ChoicesResponseMessage>() {
  /**
   * Each name's position in this list is the value selectName returns, and the branches in
   * fromJson match on it, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choicesResponse", "channelAddressIdentifier", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * This one adapter serves inReplyToMessageId, channelAddressIdentifier and language, for both
   * reading and writing.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val choicesResponseFormatAdapter:
      com.squareup.moshi.JsonAdapter<ChoicesResponseFormat> =
      moshi.adapter(ChoicesResponseFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter:
      com.squareup.moshi.JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  /**
   * Holds the reflective constructor lookup, done the first time it is needed and reused by later
   * calls; Volatile makes a value stored by one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

  override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
    val result: Message.ChoicesResponseMessage
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: ChoicesResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSetSet: Boolean = false
    var isNewMessagingSession: Boolean? = null

    // Starts with every bit set. Bits 1, 4, 5 and 6 match the constructor positions of
    // inReplyToMessageId, channelAddressIdentifier, routingAttributes and language, and each is
    // cleared when its key is read, even if the value is a JSON null, so a present null overrides
    // the default.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id fails here at once, while a missing id is reported only after the
        // object has ended.
        0 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 ->
          content = choicesResponseFormatAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("content", "choicesResponse", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        6 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          isNewMessagingSetSet = true
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 4, 5 and 6 from -1 gives 0xffffff8d, so this branch runs only when all four
    // optional keys appeared. For example, JSON with just id and choicesResponse leaves mask0 at
    // -1 and takes the reflective branch.
    if (mask0 == 0xffffff8d.toInt()) {
      // All readable parameters with defaults are set, invoke the constructor directly
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "choicesResponse", reader)
      }
      result = Message.ChoicesResponseMessage(
          id = id,
          inReplyToMessageId = inReplyToMessageId,
          content = content,
          channelAddressIdentifier = channelAddressIdentifier,
          routingAttributes = routingAttributes,
          language = language
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Message.ChoicesResponseMessage> =
          this.constructorRef ?: Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, ChoicesResponseFormat::class.java,
          Message::class.java, String::class.java, Map::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "choicesResponse", reader)
      }
      // The null in fourth place is the Message-typed parameter; its mask bit 3 is never cleared,
      // so the constructor supplies its default. The trailing null fills the marker parameter.
      result = localConstructor.newInstance(id, inReplyToMessageId, content, null,
          channelAddressIdentifier, routingAttributes, language, mask0, null)
    }
    // This is assigned only when the key appeared. An absent key keeps the constructor's value,
    // while an explicit JSON null sets the property to null.
    if (isNewMessagingSetSet) {
        result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * A null value throws rather than writing JSON null. Every key is written even when its value is
   * null, and whether those null entries reach the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Message.ChoicesResponseMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value_.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
    writer.endObject()
  }

  /**
   * The capacity of 52 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 30
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesResponseMessage").append(')')
  }
}
