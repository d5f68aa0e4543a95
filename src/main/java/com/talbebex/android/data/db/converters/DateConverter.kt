/*
 * Lets Room store Date columns as epoch-millisecond Long values and read them back, with null
 * passing through both ways.
 */
package com.talbebex.android.data.db.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromTimestamp(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
