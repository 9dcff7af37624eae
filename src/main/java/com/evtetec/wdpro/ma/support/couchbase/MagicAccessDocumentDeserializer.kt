package com.evtetec.wdpro.ma.support.couchbase

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import app.sync.JsonDeserializer2

/**
 * Couchbase document deserializer.
 *
 * Takes the value of the first entry of the document, which holds the Json data as a [Map],
 * writes it back to a Json string and converts it with Gson into a [T] object.
 * Any failure results in an empty list.
 *
 * @param gson The gson deserializer
 * @param clazz The class of the entity data
 */
class MagicAccessDocumentDeserializer<T>(
    private val gson: Gson,
    private val clazz: Class<T>
) : JsonDeserializer2<T> {

    /**
     * A null mapper, null value, or a first entry that isn't a map yields an empty list. Only the
     * first entry in map iteration order is read.
     */
    override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<T> {
        // Create a copy of the previous object mapper
        val copyMapper = objectMapper?.copy() ?: return mutableListOf()
        // The first entry's value holds the Json results as a map
        val resultMap = value?.entries?.firstOrNull()?.value as? MutableMap<*, *> ?: return mutableListOf()
        // Turns the map back into a Json string so Gson can parse it into clazz.
        val rawJsonString = copyMapper.writeValueAsString(resultMap)

        // Ignore unknown properties on the copied mapper
        copyMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // deserialize the rawJsonString using GSON
        return try {
            // Any exception also yields an empty list, so callers cannot tell a failure from
            // missing content.
            mutableListOf(gson.fromJson(rawJsonString, clazz))
        } catch (jsonException: JSONException) {
            mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

}
