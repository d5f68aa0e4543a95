package com.talbebex.android.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.ocpsoft.prettytime.PrettyTime

object DateUtils {
    /**
     * Both formats parse in the default time zone. With the Z pattern, the offset must look like
     * "+0200".
     */
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
    val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * Returns null for null, empty or unparseable input.
     */
    fun convertFromDate(date: String?): Calendar? {
        if (date == null) {
            return null
        }
        return try {
            val time = DATE_FORMAT.parse(date).time
            val result = Calendar.getInstance()
            result.timeInMillis = time
            result
        } catch (e: Exception) {
            null
        }
    }

    fun convertFromDateTime(date: String?): Calendar? {
        return if (date != null && date.isNotEmpty()) {
            try {
                val time = DATE_TIME_FORMAT.parse(date).time
                val result = Calendar.getInstance()
                result.timeInMillis = time
                result
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    fun createFrom(millis: Long): Calendar {
        return Calendar.getInstance().also {
            it.timeInMillis = millis
        }
    }

    fun createFrom(millis: Long, timeZone: TimeZone): Calendar {
        return Calendar.getInstance(timeZone).also {
            it.timeInMillis = millis
        }
    }

    /**
     * month is zero-based (0 is January). Hour, minute and second keep their current values.
     */
    fun createFrom(year: Int, month: Int = 0, date: Int = 1): Calendar {
        return Calendar.getInstance().also {
            it.set(year, month, date)
        }
    }

    /**
     * Defaults to UTC. The instant is unchanged; only the zone of the calendar fields changes.
     */
    fun createFrom(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Calendar {
        return Calendar.getInstance(timeZone).apply {
            this.timeInMillis = date.time
        }
    }

    /**
     * Formats relative to now in the default locale.
     */
    fun getRelativeTime(millis: Long): String {
        return PrettyTime().format(Date(millis))
    }
}
