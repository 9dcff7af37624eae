/*
 * Maps Message.FormResponseMessage to and from a JSON object with Moshi, storing the content
 * property under the key "formResponse". While reading, values land in local variables and mask0
 * tracks which of the four optional constructor arguments were seen. When all four were seen, the
 * primary constructor is called; otherwise a defaults constructor, found reflectively once and
 * cached in constructorRef, fills in the rest. isNewMessagingSession is set on the result
 * separately. Writing walks the seven keys in a fixed order with the matching adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_FormResponseMessageJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Message.FormResponseMessage>() {
  /**
   * fromJson's when branches depend on this order, since selectName returns a name's index in this
   * list or -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "formResponse", "channelAddressIdentifier", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val formResponseFormatAdapter: com.squareup.moshi.JsonAdapter<FormResponseFormat> =
      moshi.adapter(FormResponseFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: com.squareup.moshi.JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  /**
   * This adapter reads and writes a nullable Boolean, so the JSON key may carry null.
   */
  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  @Volatile
  private var constructorRef: Constructor<Message.FormResponseMessage>? = null

  override fun fromJson(reader: JsonReader): Message.FormResponseMessage {
    val result: Message.FormResponseMessage
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: FormResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSetSet: Boolean = false
    var isNewMessagingSession: Boolean? = null

    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      // Unknown keys are discarded through the -1 branch. Keys may appear in any order, and a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit null under "formResponse" throws here, while an absent key is caught by
        // missingProperty after endObject.
        2 -> content = formResponseFormatAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("content", "formResponse", reader)
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        4 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          // Clears bit 5, the constructor position of routingAttributes, even when the map read is
          // null.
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
    // With every optional key present, mask0 becomes 0xffffff8d and the constructor is called
    // directly. The Message-typed parameter is left out of that call, so it takes its default on
    // both branches.
    if (mask0 == 0xffffff8d.toInt()) {
      // All readable parameters with defaults are set, invoke the constructor directly
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "formResponse", reader)
      }
      result = Message.FormResponseMessage(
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
      val localConstructor: Constructor<Message.FormResponseMessage> =
          this.constructorRef ?: Message.FormResponseMessage::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, FormResponseFormat::class.java,
          Message::class.java, String::class.java, Map::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are checked on this branch as well, because the reflective call would not
      // reject a null id or content.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "formResponse", reader)
      }
      // mask0 goes in after the seven regular arguments. Its set bits, including bit 3 for the
      // null fourth argument, select which parameters take defaults, and the final null occupies
      // the marker slot.
      result = localConstructor.newInstance(id, inReplyToMessageId, content, null,
          channelAddressIdentifier, routingAttributes, language, mask0, null)
    }
    // This flag separates a missing key, which leaves the constructor's value, from a present JSON
    // null, which assigns null.
    if (isNewMessagingSetSet) {
        result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Throws on a null value instead of writing null. "formResponse" is written for content,
   * matching the key that fromJson expects.
   */
  override fun toJson(writer: JsonWriter, value_: Message.FormResponseMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("formResponse")
    formResponseFormatAdapter.toJson(writer, value_.content)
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
   * The capacity of 49 equals 21 for the prefix, 27 for "Message.FormResponseMessage" and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("Message.FormResponseMessage").append(')')
  }
}
