/*
 * Renders optional epoch millis as a GMT date for If-Modified-Since; Retrofit fills the header
 * from toString.
 */
package com.talbebex.android.data.api.api

import com.talbebex.android.base.utils.DateUtils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class IfModifiedHeader(val millis: Long? = null) {

    override fun toString(): String {
        return millis?.let {
            val time = DateUtils.createFrom(it)
            // Locale.ENGLISH keeps day and month names English whatever the device locale.
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(time.time)
        } ?: ""
    }
}
