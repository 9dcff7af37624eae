/*
 * Converts a document map into a one-element list of T by serializing the first entry's value to
 * JSON with Jackson and then parsing that JSON into clazz with Gson.
 */
package com.evtetec.wdpro.mmdp.data.common.couchbase

import app.sync.JsonDeserializer2
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MmdpDocumentDeserializer<T>(
    private val gson: Gson,
    private val clazz: Class<T>
) : JsonDeserializer2<T> {

    @Throws(JsonProcessingException::class)
    override fun deserialize(objectMapper: ObjectMapper?, value: MutableMap<String, Any?>?): MutableList<T?> {
        // A null mapper gives an empty list.
        val objectMapperCopy = objectMapper?.copy() ?: return mutableListOf()

        // Only the first entry is used, and only if its value is a map; a null, empty or non-map
        // input gives an empty list.
        val data = value?.entries?.firstOrNull()?.value as? MutableMap<*, *> ?: return mutableListOf()

        val document = objectMapperCopy.writeValueAsString(data)

        objectMapperCopy.configure(
            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
            false
        )

        return mutableListOf(gson.fromJson(document, clazz))
    }
}
