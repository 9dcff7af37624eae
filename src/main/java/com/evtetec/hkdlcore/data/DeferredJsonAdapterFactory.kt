/*
 * Wraps each type Moshi asks about in an adapter that forwards reading and writing to the next
 * matching adapter in the Moshi chain. That adapter is looked up only on first use.
 */
package com.evtetec.hkdlcore.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class DeferredJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> {
        // Resolves the next adapter lazily, on first use
        return object : JsonAdapter<Any>() {
            /**
             * nextAdapter skips past this factory, so the delegate never comes from here; the
             * lookup runs once per wrapper.
             */
            private val delegate by lazy { moshi.nextAdapter<Any>(this@DeferredJsonAdapterFactory, type, annotations.toList().toSet()) }

            override fun fromJson(reader: JsonReader): Any? {
                return delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                delegate.toJson(writer, value)
            }
        }
    }
}
