/*
 * Parses and formats dates with fixed patterns and adds Calendar helpers for building, shifting
 * and displaying times. Two shared SimpleDateFormat instances serve both parsing and the string
 * converters, so each format reads back what it writes. setZeroTime, the startOf helpers and
 * addPeriod change the receiver in place and return it, so call copy() first when the original
 * must survive. regionalFormat uses LocaleUtils only when no locale is passed, and it can append a
 * time zone label built by TimeZone.format.
 */
package com.talbebex.android.base.utils

import android.content.Context
import android.text.format.DateFormat
import com.talbebex.android.base.types.TimeZoneDisplayType
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.ocpsoft.prettytime.PrettyTime

object DateUtils {
    /**
     * Uses the device's default time zone, so a parsed date gives local midnight of that day.
     */
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Z reads and writes RFC 822 offsets such as +0300, so the parsed instant honours the offset
     * in the string.
     */
    val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    /**
     * Unparseable input also returns null because the exception is swallowed. convertFromDateTime
     * additionally maps an empty string to null.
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
     * month is zero-based (0 is January). set keeps the current hour, minute, second and
     * millisecond, so the result is not midnight.
     */
    fun createFrom(year: Int, month: Int = 0, date: Int = 1): Calendar {
        return Calendar.getInstance().also {
            it.set(year, month, date)
        }
    }

    /**
     * Unlike the other overloads, this one defaults to UTC, so fields such as DATE are read in
     * UTC.
     */
    fun createFrom(date: Date, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Calendar {
        return Calendar.getInstance(timeZone).apply {
            this.timeInMillis = date.time
        }
    }

    fun getRelativeTime(millis: Long): String {
        return PrettyTime().format(Date(millis))
    }
}

/**
 * setZeroTime changes the receiver before formatting, so the caller's calendar loses its time of
 * day.
 */
fun Calendar.convertToDateString(): String = setZeroTime().let { DateUtils.DATE_FORMAT.format(this.timeInMillis) }

fun Calendar.convertToDateTime(): String = DateUtils.DATE_TIME_FORMAT.format(this.timeInMillis)

/**
 * The trailing Z is quoted literal text. The formatter is set to UTC so that the literal matches
 * the printed time.
 */
fun Calendar.convertToISO8601UTC(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(this.timeInMillis)

/**
 * Integer division truncates, so 1999 ms becomes 1 second.
 */
fun Calendar.convertToTimestamp() = this.timeInMillis / 1000

/**
 * Fields are read in each calendar's own time zone, so one instant can fall on different dates in
 * two zones.
 */
fun Calendar.isEqualsByDate(calendar2: Calendar?) =
        calendar2 != null
                && get(Calendar.DATE) == calendar2.get(Calendar.DATE)
                && get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)

fun Calendar.copy() = DateUtils.createFrom(this.timeInMillis)

fun Calendar.setZeroTime(): Calendar {
    this.set(Calendar.MILLISECOND, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.HOUR_OF_DAY, 0)

    return this
}

fun Calendar.startOfDay(): Calendar = apply { setZeroTime() }

fun Calendar.startOfNextDay(): Calendar = apply {
    setZeroTime()
    add(Calendar.DATE, 1)
}

fun Calendar.startOfMonth(): Calendar = apply {
    setZeroTime()
    set(Calendar.DATE, 1)
}


fun Calendar.startOfNextMonth(): Calendar = apply {
    setZeroTime()
    set(Calendar.DATE, 1)
    add(Calendar.MONTH, 1)
}

/**
 * Days are added first, then months, then years. Calendar clamps the day, so adding one month to
 * day 31 can land on day 30.
 */
fun Calendar.addPeriod(period: Period): Calendar = apply {
    add(Calendar.DATE, period.days)
    add(Calendar.MONTH, period.months)
    add(Calendar.YEAR, period.years)
}

/**
 * Only whole seconds are added; the Duration's nanosecond part is dropped.
 */
fun Calendar.addPeriod(period: Duration): Calendar = apply {
    add(Calendar.SECOND, period.seconds.toInt())
}

/**
 * Strings starting with PT take the Duration route, so PT90M adds 5400 seconds. Others go through
 * Period, so P2D adds two days.
 */
fun Calendar.addPeriod(period: String): Calendar = apply {
    if (!period.startsWith("PT")) {
        val period = Period.parse(period)
        this.addPeriod(period)
    } else {
        val duration = Duration.parse(period)
        this.addPeriod(duration)
    }

}

fun Calendar.regionalFormat(
        context: Context,
        pattern: String = "d.MM.yyyy",
        locale: Locale? = null,
        timeZone: TimeZone? = null,
        timeZoneDisplayType: TimeZoneDisplayType? = null
): String {
    val localeInner = locale ?: LocaleUtils.getLocale(context)
    // The pattern is treated as a skeleton and reordered for the locale, so d.MM.yyyy can come out
    // month-first.
    val bestDateTimePattern = DateFormat.getBestDateTimePattern(localeInner, pattern)
    val format = SimpleDateFormat(bestDateTimePattern, localeInner)

    return if (timeZone != null) {
        format.timeZone = timeZone

        val time = format.format(this.time)
        val timeZoneDisplay = timeZoneDisplayType?.let { timeZone.format(it, localeInner) }

        // The label is appended only when a display type was given and it formats to non-empty
        // text.
        if (timeZoneDisplay?.isNotEmpty() == true) "$time, $timeZoneDisplay" else time
    } else {

        format.format(this.time)
    }
}

fun Calendar.regionalFormatMedium(
        context: Context
): String {
    return DateFormat.getMediumDateFormat(context).format(this.time);
}

fun Calendar.getRelativeTime(): String = PrettyTime().format(this.time)

fun Calendar.simpleFormat(pattern: String): String = SimpleDateFormat(pattern).format(this.time)

// Calendar extensions
fun Calendar.year(): Int = this.get(Calendar.YEAR)

fun Calendar.month(): Int = this.get(Calendar.MONTH)

fun Calendar.date(): Int = this.get(Calendar.DATE)

fun Calendar.hours() = this.get(Calendar.HOUR_OF_DAY)

/**
 * Adds the zone's offset at that instant. In UTC+3 that is 10,800,000 ms, giving wall-clock time
 * expressed as if it were UTC.
 */
fun Calendar.millisWithTimezone(): Long = this.timeInMillis + this.timeZone.getOffset(this.timeInMillis)

fun TimeZone.format(
        type: TimeZoneDisplayType,
        locale: Locale
): String {
    // The quotes make names print literally instead of being read as pattern letters. The offset
    // is taken for the current moment, not for any calendar. Types not listed here give an empty
    // pattern and so empty text.
    val format = when (type) {
        TimeZoneDisplayType.FULLNAME -> "'${this.id}'"
        TimeZoneDisplayType.SHORTNAME -> "'${this.getShortName(locale)}'"
        TimeZoneDisplayType.UTC_OFFSET -> "'UTC' ZZZZZ"
        else -> ""
    }
    val inst = SimpleDateFormat(format, locale)
    inst.timeZone = this

    return inst.format(Date())
}

/**
 * Takes the first letter of each space-separated word of the long display name, so a three-word
 * name yields three letters. The daylight name is used whenever the zone observes daylight time,
 * even outside that season.
 */
fun TimeZone.getShortName(locale: Locale): String =
        this.getDisplayName(this.useDaylightTime(), TimeZone.LONG, locale)
                .split(" ")
                .map { it[0] }
                .joinToString("")
