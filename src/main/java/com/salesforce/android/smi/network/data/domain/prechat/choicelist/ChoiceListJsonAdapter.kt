/*
 * Reads and writes a ChoiceList as a JSON object with the keys choiceListId and choiceListValues.
 * The id goes through a String adapter and the values through a List<ChoiceListValue> adapter,
 * both taken from the same Moshi instance. Reading gathers both fields into locals. It then builds
 * the object through the primary constructor when choiceListValues was present, or through a
 * reflected default-argument constructor when it was not. Writing emits both keys in a fixed order
 * and rejects a null value.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ChoiceListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChoiceList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("choiceListId",
      "choiceListValues")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "choiceListId")

  private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceListValue::class.java),
      emptySet(), "choiceListValues")

  @Volatile
  private var constructorRef: Constructor<ChoiceList>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChoiceList").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChoiceList? {
    reader.beginObject()
    var choiceListId: String? = null
    var choiceListValues: List<ChoiceListValue>? = null
    // Every bit starts set, and a bit still set when reading ends marks a constructor parameter
    // that should take its default value.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key fails at once, while an absent key fails only after the
        // object ends; a repeated key keeps its last value.
        0 -> choiceListId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("choiceListId", "choiceListId", reader)
        1 -> {
          choiceListValues = listOfChoiceListValueAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("choiceListValues", "choiceListValues", reader)
          // Clears bit 1, the choiceListValues parameter: -1 and -3 gives 0xfffffffd.
          mask = mask.and(-3)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffd only when choiceListValues was read, so the cast below cannot see null and
    // the primary constructor is enough.
    if (mask == 0xfffffffd.toInt()) {
      return ChoiceList(
        choiceListId = choiceListId ?: throw Util.missingProperty("choiceListId",
            "choiceListId", reader),
        choiceListValues = choiceListValues as List<ChoiceListValue>
      )
    } else {
      // Looked up once and kept in constructorRef. The extra Int and marker parameters carry
      // Kotlin's default mask, so with bit 1 set the null passed for choiceListValues is replaced
      // by its declared default.
      val localConstructor: Constructor<ChoiceList> = this.constructorRef ?:
          ChoiceList::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
          { this.constructorRef = it }
      return localConstructor.newInstance(
        choiceListId ?: throw Util.missingProperty("choiceListId", "choiceListId", reader),
        choiceListValues,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("choiceListId")
    stringAdapter.toJson(writer, value_.choiceListId)
    writer.name("choiceListValues")
    listOfChoiceListValueAdapter.toJson(writer, value_.choiceListValues)
    writer.endObject()
  }
}
