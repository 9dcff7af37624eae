/*
 * Converts between Date and an epoch-millisecond Long for Room columns, passing null through
 * unchanged in both directions.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.database

import androidx.room.TypeConverter
import java.util.Date

class CommerceRoomConverter {

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return date?.let { date.time }
    }

    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return dateLong?.let { Date(it) }
    }

}
