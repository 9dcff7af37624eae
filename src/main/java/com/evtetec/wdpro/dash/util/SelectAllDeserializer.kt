/*
 * Converts the first value of a document map into one object of clazz with Jackson. It returns an
 * empty list when the map, its first value or the mapper is null, or when that value is not a map.
 */
package com.evtetec.wdpro.dash.util

import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

open class SelectAllDeserializer<T>(private val clazz: Class<T>) : DocumentDeserializer<T> {

    override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<T> {
        // A null map passes null through let. An empty, non-null map makes first() throw
        // NoSuchElementException.
        return value?.values?.first().let { map ->
            val mapValue = (map as? Map<*, *>)
            if (mapValue != null) {
                objectMapper?.run {
                    // This changes the shared mapper for later calls too, and lets a lone value
                    // bind to a list-typed field.
                    enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
                    listOf(convertValue(mapValue, clazz))
                } ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    companion object
}
