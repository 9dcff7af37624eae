/*
 * Parses JSON strings into instances of a given class through one shared Gson instance.
 */
package com.evtetec.wdpro.support.util

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlin.jvm.JvmStatic

@Instrumented
object JSONUtil {
    private val gsonInstance = Gson()

    @JvmStatic
    fun <T> deserialize(json: String, clazz: Class<T>): T {
        return gsonInstance.fromJson<T>(json, clazz)
    }
}
