package app.media

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import annotations.ExportedApi

/**
 * Gson instance to parse json String
 * Don't use  GSON object directly use this singleton whenever you need to convert String to an object
 */
@Instrumented
object GsonHelper {

    /**
     * Gson instances are thread-safe, so this one is shared by all callers.
     */
    private val gsonInstance = Gson()

    /**
     * Parse string using GSON instance
     *
     * @json String which needs to be parsed
     * @clazz type of parsed output
     *
     * @return Parsed class
     */
    @ExportedApi
    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>) : T {
       // Parsing goes through the instrumentation wrapper rather than calling Gson directly.
       return GsonInstrumentation.fromJson(gsonInstance, json, clazz)
    }
}
