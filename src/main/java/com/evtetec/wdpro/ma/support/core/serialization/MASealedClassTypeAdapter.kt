/*
 * Converts values of a sealed class to and from flat JSON objects through Gson, storing each
 * subclass's MASerializedTypeName value under typeFieldName as the discriminator. Writing builds
 * the object text by hand from the runtime class's member properties. Reading collects string
 * fields and one-level object fields into a map, picks the subclass whose annotation matches the
 * type field, and fills its primary constructor from that map by reflection. Along the way it
 * converts strings into numbers, booleans or enum constants as each parameter type requires.
 */
package com.evtetec.wdpro.ma.support.core.serialization

import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor

class MASealedClassTypeAdapter<T : Any>(
    private val typeFieldName: String,
    private val sealedClass: KClass<T>
) : TypeAdapter<T>() {

    /**
     * Every property value except a Map is written as a quoted string, so a subclass annotated
     * "car" with id = 5 and typeFieldName "type" produces {"type":"car","id":"5"}; read later
     * turns "5" back into 5 through toParameterValue.
     */
    override fun write(writer: JsonWriter, value: T?) {
        value?.let {
            val valueClass = value::class
            var writeString = "{"

            // Throws NoSuchElementException from first when the runtime class has no
            // MASerializedTypeName annotation.
            val assetType = getAssetTypeName(valueClass)
            writeString += "\"$typeFieldName\":\"$assetType\","

            val properties = valueClass.memberProperties
            properties.forEachIndexed { i, prop ->
                val propValue = prop.getter.call(value)
                if (propValue is Map<*, *>) {
                    writeString += "\"${prop.name}\":"
                    writeString += "{"
                    // Map keys and values are both turned into text and escaped, which matches
                    // read, since read accepts only string or number tokens inside a nested
                    // object.
                    writeString += propValue.map { "\"${escapeJson(it.key)}\":\"${escapeJson(it.value)}\"" }.joinToString(",")
                    writeString += "}"
                } else {
                    writeString += "\"${prop.name}\":\"${escapeJson(prop.getter.call(value))}\""
                }
                // Commas go between properties only, never after the last one.
                if (i != properties.size - 1) {
                    writeString += ","
                }
            }

            writeString += "}"

            // jsonValue inserts the built text as it is, so escapeJson is what stops quotes and
            // backslashes in values from breaking the object.
            writer.jsonValue(writeString)
        } ?: writer.nullValue()
    }

    override fun read(reader: JsonReader): T? {
        // A JSON null is consumed and returned as null before beginObject, which would fail on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        reader.beginObject()
        // Holds each top-level field as either a String or a Map<String, String>; other value
        // kinds never enter it.
        val jsonToClassMap = mutableMapOf<String, Any?>()
        while (reader.hasNext()) {
            val name = reader.nextName()
            val nextToken = reader.peek()
            when (nextToken) {
                JsonToken.STRING -> {
                    jsonToClassMap[name] = reader.nextString()
                }
                JsonToken.BEGIN_OBJECT -> {
                    reader.beginObject()
                    val objectMap = mutableMapOf<String, String>()
                    while (reader.hasNext()) {
                        val objectName = reader.nextName()
                        // nextString is called unconditionally, so every nested value must be a
                        // string or number token.
                        val objectValue = reader.nextString()
                        objectMap[objectName] = objectValue
                    }
                    jsonToClassMap[name] = objectMap
                    reader.endObject()
                }
                else -> {}
            }

            // Any other value is consumed with skipValue so the next pass starts at a name or at
            // the closing brace.
            if (reader.peek() != JsonToken.NAME && reader.peek() != JsonToken.END_OBJECT) {
                reader.skipValue()
            }
        }

        // If the type field is absent or no subclass matches, the object is closed and null is
        // returned.
        val typeValue = jsonToClassMap[typeFieldName]
        if (typeValue != null) {
            // Find the first subclass whose MASerializedTypeName annotation value matches the value of the type field
            val foundSubClass = sealedClass.sealedSubclasses.firstOrNull {
                it.annotations.filterIsInstance<MASerializedTypeName>()
                    .firstOrNull()
                    ?.value == typeValue
            }

            if (foundSubClass != null) {
                val constructorParameters = mutableMapOf<KParameter, Any?>()
                // The discriminator is dropped so it can never be matched to a constructor
                // parameter.
                val sealedClassParameters = jsonToClassMap.filter { it.key != typeFieldName }
                val keyValueParameterPairs = sealedClassParameters.entries.mapNotNull {
                    val foundParameter = foundSubClass.primaryConstructor?.parameters?.firstOrNull { parameter ->
                        val annotatedName = parameter.annotations.filterIsInstance<SerializedName>().firstOrNull()
                        // A JSON key matches a parameter either by its SerializedName value or by
                        // its Kotlin parameter name.
                        annotatedName?.value == it.key || parameter.name == it.key
                    }
                    val parameterValue: Any?

                    if (foundParameter == null) {
                        // The field exists in JSON but has no matching constructor parameter, so it is skipped
                        return@mapNotNull null
                    }

                    // The cast gives null when the type is a type parameter, and toParameterValue
                    // then passes the raw JSON value on unchanged.
                    val kClass = foundParameter.type.classifier as? KClass<*>
                    if (kClass != null && isEnum(kClass)) {
                        // Resolve the enum constant by comparing its name
                        val enumSerialized = getEnumValue(kClass, it.value as String?)
                        if (enumSerialized != null) {
                            foundParameter to enumSerialized
                        } else {
                            return@mapNotNull null
                        }
                    } else {
                        parameterValue = toParameterValue(kClass, it.value)
                        foundParameter to parameterValue
                    }
                }

                constructorParameters.putAll(keyValueParameterPairs)
                val constructorParametersSize = foundSubClass.primaryConstructor?.parameters?.size
                // Every constructor parameter without a JSON value, except a non-nullable one with
                // a default, is passed null explicitly, so callBy does not use its default.
                if (constructorParametersSize != constructorParameters.size) {
                    val mapKeys = constructorParameters.keys
                    // For a constructor (id: Int, label: String? = "x", size: Int = 1) with only
                    // id in the JSON, label is given null and size is omitted, so the result has
                    // label null and size 1.
                    val missingParameters = foundSubClass.primaryConstructor?.parameters?.filter { parameter ->
                        mapKeys.none { parameter.name == it.name } &&
                            !(parameter.isOptional && !parameter.type.isMarkedNullable)
                    }?.associateBy({ it }, { null }) ?: emptyMap()
                    constructorParameters.putAll(missingParameters)
                }

                val constructorCallResult: T? = foundSubClass.primaryConstructor?.callBy(constructorParameters)
                // endObject runs only after callBy returns normally.
                reader.endObject()
                return constructorCallResult
            }
        }
        reader.endObject()

        return null
    }

    private fun escapeJson(text: Any?): String {
        // Only backslashes and double quotes are escaped, and a null value becomes the text null.
        return text.toString().replace("\\", "\\\\").replace("\"", "\\\"")
    }

    private fun toParameterValue(kClass: KClass<*>?, value: Any?): Any? {
        // Non-string values such as nested maps come back as they are; a string that does not
        // parse as the target number type becomes null, for example "4x" for an Int.
        val text = value as? String ?: return value
        return when (kClass) {
            Int::class -> text.toIntOrNull()
            Long::class -> text.toLongOrNull()
            Short::class -> text.toShortOrNull()
            Byte::class -> text.toByteOrNull()
            Double::class -> text.toDoubleOrNull()
            Float::class -> text.toFloatOrNull()
            // Only the exact lowercase words map to a Boolean, so "True" or "1" yields null.
            Boolean::class -> text.takeIf { it == "true" || it == "false" }?.toBoolean()
            else -> value
        }
    }

    private fun isEnum(kClass: KClass<*>): Boolean {
        return kClass.isSubclassOf(Enum::class)
    }

    private fun getEnumValue(clazz: KClass<*>, enumValue: String?): Any? {
        if (enumValue == null) {
            return null
        }

        val enumConstants = clazz.java.enumConstants as Array<Enum<*>>
        for (enumConstant in enumConstants) {
            if (enumConstant.name == enumValue) {
                return enumConstant
            }
        }
        return null
    }

    private fun getAssetTypeName(writeValueClass: KClass<out T>): String {
        return writeValueClass.annotations
            .first { it is MASerializedTypeName }
            .let { annotation -> (annotation as MASerializedTypeName).value }
    }
}
