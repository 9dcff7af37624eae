/*
 * Converts nullable values to and from storable strings or longs. Numbers use toString and Kotlin
 * parsing, while lists and maps go through JSON with a private Gson instance. Null input gives
 * null output, except in the two timestamp conversions, which substitute the current time.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
class CommonTypeConverters {
    private val gson: Gson = Gson()

    fun toDouble(value: String?): Double? = value?.toDouble()

    fun fromDouble(value: Double?): String? = value?.toString()

    fun toFloat(value: String?): Float? = value?.toFloat()

    fun fromFloat(value: Float?): String? = value?.toString()

    fun toInt(value: String?): Int? = value?.toInt()

    fun fromInt(value: Int?): String? = value?.toString()

    fun fromListOfString(value: List<String>?): String? {
        return value?.let { gson.toJson(it) }
    }

    fun toListOfString(value: String?): List<String>? {
        // The JSON array is decoded into a String array first, then copied into a List.
        return value?.let { gson.fromJson(it, Array<String>::class.java).toList() }
    }

    /**
     * A null value becomes the current time, not null.
     */
    fun fromTimestamp(value: Long?): Date {
        return if (value == null) Date() else Date(value)
    }

    fun toTimestamp(value: Date?): Long {
        return value?.time ?: Date().time
    }

    fun fromMap(value: Map<String, String>?): String? {
        return value?.let { gson.toJson(it) }
    }

    fun toMap(value: String?): Map<String, String>? {
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type for Gson.
        return value?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
    }
}
