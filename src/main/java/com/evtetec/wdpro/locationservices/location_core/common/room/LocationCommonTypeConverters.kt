/*
 * Supplies Room with paired converters between entity field types and column values. The numeric,
 * list and map converters pass null through as null. Numbers are stored as their decimal string
 * form, while lists and string maps become JSON text written and read by one shared Gson instance.
 * Timestamps differ: a null Long or Date is replaced by the current time, so those converters
 * never return null.
 */
package com.evtetec.wdpro.locationservices.location_core.common.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import java.util.Date

@Instrumented
class LocationCommonTypeConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromDouble(value: Double?): String? = value?.toString()

    @TypeConverter
    fun toDouble(value: String?): Double? = value?.toDouble()

    @TypeConverter
    fun fromFloat(value: Float?): String? = value?.toString()

    @TypeConverter
    fun toFloat(value: String?): Float? = value?.toFloat()

    @TypeConverter
    fun fromInt(value: Int?): String? = value?.toString()

    @TypeConverter
    fun toInt(value: String?): Int? = value?.toInt()

    /**
     * Each number is written as a JSON string element; for example, [1, 2] is stored as ["1","2"].
     */
    @TypeConverter
    fun fromListOfInt(value: List<Int>?): String? = value?.map { it.toString() }?.let { gson.toJson(it) }

    /**
     * Reads into an array class first, so Gson knows the element type despite generic erasure.
     */
    @TypeConverter
    fun toListOfInt(value: String?): List<Int>? = value?.let { gson.fromJson(it, Array<Int>::class.java).toList() }

    @TypeConverter
    fun fromListOfString(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toListOfString(value: String?): List<String>? = value?.let { gson.fromJson(it, Array<String>::class.java).toList() }

    @TypeConverter
    fun fromMap(value: Map<String, String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toMap(value: String?): Map<String, String>? {
        if (value == null) {
            return null
        }
        // An anonymous TypeToken subclass captures the full Map<String, String> type, which a
        // plain class literal would lose to erasure.
        val mapType: Type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson<Map<String, String>>(value, mapType)
    }

    /**
     * A null stored value reads back as the moment of conversion, not as a null Date.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date = value?.let { Date(it) } ?: Date()

    @TypeConverter
    fun toTimestamp(value: Date?): Long = value?.time ?: Date().time
}
