/*
 * Converts the routing-result payload between JSON objects and EntryPayload.RoutingResultPayload
 * using Moshi. fromJson reads keys in any order and skips names it does not know. Each matched key
 * goes to one of the typed adapters, which are fetched from the Moshi instance when the adapter is
 * built. It then builds the object through the primary constructor or, when an optional property
 * was absent, through a reflected default-argument constructor cached in constructorRef. entryType
 * and isEwtAvailable are not constructor arguments, so they are assigned after construction.
 * toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EntryPayload_RoutingResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must stay in
   * step with the branch numbers in fromJson, from id at 0 to isEwtAvailable at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
      "routingType", "failureReason", "estimatedWaitTime", "entryType", "isEwtAvailable")

  /**
   * Every adapter field is fetched once at construction and reused for each read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one adapter serves both recordId and failureReason, even though it was requested under
   * the recordId name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordId")

  private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
      moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

  private val routingTypeAdapter: JsonAdapter<RoutingType> = moshi.adapter(RoutingType::class.java,
      emptySet(), "routingType")

  private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
      moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

  private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
      moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEwtAvailable")

  @Volatile
  private var constructorRef: Constructor<EntryPayload.RoutingResultPayload>? = null

  override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
    var localString: String? = null
    var localString1: String? = null
    var routingFailureType: RoutingFailureType? = null
    var routingType: RoutingType? = null
    var localString2: String? = null
    var estimatedWaitTime: EstimatedWaitTime? = null
    var conversationEntryType: ConversationEntryType? = null
    var boolean: Boolean? = null
    // All 32 bits start set. Each optional property that appears clears the bit matching its
    // constructor parameter index: recordId is 1, failureReason is 4 and estimatedWaitTime is 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required property fails here at once with unexpectedNull. A key that
          // is absent is only caught after endObject, by missingProperty.
          localString = stringAdapter.fromJson(reader)
          if (localString == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          localString1 = nullableStringAdapter.fromJson(reader)

          // This mask keeps track of payload properties that are nullable, so they won't be
          // overwritten if they are absent from the json.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          routingFailureType = routingFailureTypeAdapter.fromJson(reader)
          if (routingFailureType == null) {
            throw Util.unexpectedNull("failureType", "failureType", reader)
          }
        }
        3 -> {
          routingType = routingTypeAdapter.fromJson(reader)
          if (routingType == null) {
            throw Util.unexpectedNull("routingType", "routingType", reader)
          }
        }
        4 -> {
          localString2 = nullableStringAdapter.fromJson(reader)

          // This mask keeps track of payload properties that are nullable, so they won't be
          // overwritten if they are absent from the json.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)

          // This mask keeps track of payload properties that are nullable, so they won't be
          // overwritten if they are absent from the json.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          conversationEntryType = conversationEntryTypeAdapter.fromJson(reader)
          if (conversationEntryType == null) {
            throw Util.unexpectedNull("entryType", "entryType", reader)
          }
        }
        7 -> {
          boolean = booleanAdapter.fromJson(reader)
          if (boolean == null) {
            throw Util.unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
          }
        }
      }
    }
    reader.endObject()
    // 0xffffffcd is -1 with bits 1, 4 and 5 cleared, so it matches only when recordId,
    // failureReason and estimatedWaitTime were all seen. For example, if only recordId appears,
    // the mask is 0xfffffffd and the reflective branch is taken.
    val result = if (mask0 == 0xffffffcd.toInt()) {
      // Every defaulted property was present, so the primary constructor is called directly.
      if (localString == null) {
        throw Util.missingProperty("id", "id", reader)
      } else if (routingFailureType == null) {
        throw Util.missingProperty("failureType", "failureType", reader)
      } else if (routingType == null) {
        throw Util.missingProperty("routingType", "routingType", reader)
      } else {
        EntryPayload.RoutingResultPayload(localString, localString1, routingFailureType,
            routingType, localString2, estimatedWaitTime)
      }
    } else {
      // The Kotlin default-argument constructor takes the six properties plus the mask and a
      // marker. Bits still set in the mask tell it to substitute the declared defaults for those
      // parameters, so the null placeholders passed for absent optional fields are ignored.
      val localConstructor: Constructor<EntryPayload.RoutingResultPayload> = constructorRef ?:
          EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, RoutingFailureType::class.java, RoutingType::class.java,
          String::class.java, EstimatedWaitTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required properties are checked in the order id, failureType, routingType, so only the
      // first missing one is reported.
      if (localString == null) {
        throw Util.missingProperty("id", "id", reader)
      } else if (routingFailureType == null) {
        throw Util.missingProperty("failureType", "failureType", reader)
      } else if (routingType == null) {
        throw Util.missingProperty("routingType", "routingType", reader)
      } else {
        localConstructor.newInstance(localString, localString1, routingFailureType, routingType,
            localString2, estimatedWaitTime, mask0, null)
      }
    }
    // When the key was absent, the value left by the class's own initialization is kept; a value
    // that was read replaces it.
    result.entryType = conversationEntryType ?: result.entryType
    result.isEwtAvailable = boolean ?: result.isEwtAvailable
    return result
  }

  /**
   * The nullable properties are handed to their adapters as they are, so whether a null value
   * appears in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: EntryPayload.RoutingResultPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("recordId")
    nullableStringAdapter.toJson(writer, value.recordId)
    writer.name("failureType")
    routingFailureTypeAdapter.toJson(writer, value.failureType)
    writer.name("routingType")
    routingTypeAdapter.toJson(writer, value.routingType)
    writer.name("failureReason")
    nullableStringAdapter.toJson(writer, value.failureReason)
    writer.name("estimatedWaitTime")
    nullableEstimatedWaitTimeAdapter.toJson(writer, value.estimatedWaitTime)
    writer.name("entryType")
    conversationEntryTypeAdapter.toJson(writer, value.entryType)
    writer.name("isEwtAvailable")
    booleanAdapter.toJson(writer, value.isEwtAvailable)
    writer.endObject()
  }

  /**
   * The capacity 55 is the exact length: 21 characters of prefix, 33 of the type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload").append(')') }
}
