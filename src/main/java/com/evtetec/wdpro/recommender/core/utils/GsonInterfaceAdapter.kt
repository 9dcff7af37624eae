package com.evtetec.wdpro.recommender.core.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Adapter for interfaces. Stores the concrete class name next to the serialized data so the value
 * can be restored as that class.
 */
class GsonInterfaceAdapter : JsonSerializer<Any>, JsonDeserializer<Any?> {

	companion object
    /**
     * Rethrows a missing class as JsonParseException, so callers that handle Gson failures also
     * catch stored names that no longer resolve.
     */
    private fun loadClass(className: String): Class<*> {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
    }

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the specified type. In the implementation of this call-back method, you should consider invoking `JsonDeserializationContext` for deserializing the JSON element. The context will make sure that basic object graph creation is handled properly.
     *
     * @param jsonElement The Json data being deserialized
     * @param type The type of the Object to deserialize to
     * @return a deserialized object of the class named in the data, or null if no class name is present
     * @throws JsonParseException if the named class cannot be found
     */
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Any? {
        // The input must be a JSON object; any other element makes asJsonObject throw before the
        // class lookup.
        val wrapper = jsonElement.asJsonObject
        // A missing or non-primitive CLASSNAME gives null here, and the method then returns null
        // instead of failing.
        val typeName = wrapper.get("CLASSNAME") as? JsonPrimitive
        if (typeName != null) {
            val className = typeName.asString
            val clz = loadClass(className)
            return jsonDeserializationContext.deserialize(wrapper["DATA"], clz)
        }
        return null
    }

    /**
     * Gson invokes this call-back method during serialization when it encounters a field of the specified type. In the implementation of this call-back method, you should consider invoking `JsonSerializationContext` for children of this `JsonElement`, if has any. The context will make sure that basic object graph serialization is handled properly.
     *
     * @param jsonElement the object that needs to be converted to Json.
     * @param type the actual type (fully genericized version) of the source object.
     * @return a JsonElement corresponding to the specified object.
     */
    override fun serialize(jsonElement: Any, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        // Stores the runtime class name, not the declared interface; renaming or moving that class
        // leaves stored data unreadable through loadClass.
        result.addProperty("CLASSNAME", jsonElement::class.java.name)
        // The CLASSNAME and DATA keys must match the ones deserialize reads.
        result.add("DATA", jsonSerializationContext.serialize(jsonElement))
        return result
    }
}
