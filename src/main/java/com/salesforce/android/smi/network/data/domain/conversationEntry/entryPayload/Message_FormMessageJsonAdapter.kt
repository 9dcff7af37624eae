/*
 * Reads and writes Message.FormMessage as a JSON object via Moshi, keeping the content property
 * under the key "form". fromJson collects the keys into local variables and marks in mask0 which
 * optional constructor arguments arrived. It then creates the object with the primary constructor
 * or with a reflectively located defaults constructor kept in constructorRef. Afterwards it
 * applies isNewMessagingSession to the result. toJson emits the same seven keys in a fixed order
 * using the same adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Message_FormMessageJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<Message.FormMessage>() {
  /**
   * selectName in fromJson yields these positions, from 0 for "id" through 6 for
   * "isNewMessagingSession".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "form", "channelAddressIdentifier", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val formFormatAdapter: com.squareup.moshi.JsonAdapter<FormFormat> =
      moshi.adapter(FormFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: com.squareup.moshi.JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "routingAttributes")

  /**
   * The boxed Boolean class is used so that the value can be null.
   */
  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  @Volatile
  private var constructorRef: Constructor<Message.FormMessage>? = null

  override fun fromJson(reader: JsonReader): Message.FormMessage {
    val result: Message.FormMessage
    var id: String? = null
    var inReplyToMessageId: String? = null
    var content: FormFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSetSet: Boolean = false
    var isNewMessagingSession: Boolean? = null

    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      // A result of -1 means the key is not in options, so its name and value are skipped and
      // unknown fields are ignored. If a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the constructor position of inReplyToMessageId, to mark that argument as
          // supplied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Rejects an explicit JSON null for the form. The error names both the Kotlin property,
        // "content", and the JSON key, "form".
        2 -> content = formFormatAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("content", "form", reader)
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
    // The direct call needs all four optional keys. If "language" is missing, bit 6 stays set,
    // mask0 is 0xffffffcd, and the reflective branch lets the constructor default language.
    if (mask0 == 0xffffff8d.toInt()) {
      // All readable parameters with defaults are set, invoke the constructor directly
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "form", reader)
      }
      result = Message.FormMessage(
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
      val localConstructor: Constructor<Message.FormMessage> =
          this.constructorRef ?: Message.FormMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, FormFormat::class.java, Message::class.java, String::class.java, Map::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // These required-field checks still run before any instance exists, so a missing id or form
      // throws missingProperty instead of reaching the constructor.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (content == null) {
        throw Util.missingProperty("content", "form", reader)
      }
      // The arguments follow the parameter types looked up above. The fourth, Message-typed
      // parameter gets null, and its never-cleared mask bit makes the constructor use its default.
      result = localConstructor.newInstance(id, inReplyToMessageId, content, null,
          channelAddressIdentifier, routingAttributes, language, mask0, null)
    }
    // An explicit JSON null still overrides here, while an absent key leaves the value set by the
    // constructor.
    if (isNewMessagingSetSet) {
        result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Only non-null values are accepted, and a nullable use needs the adapter wrapped with nullSafe.
   * Keys are written in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: Message.FormMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("form")
    formFormatAdapter.toJson(writer, value_.content)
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
   * The capacity of 41 is 21 for the prefix, 19 for "Message.FormMessage" and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Message.FormMessage").append(')')
  }
}
