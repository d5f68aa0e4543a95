/*
 * Two-step contract: load captures an event location and returns a builder whose into writes it to
 * a TextView.
 */
package com.talbebex.android.base.locations.distance

import android.widget.TextView

import com.talbebex.android.domain.data_models.LocationDataModel

interface LocationLoader {
    fun load(eventLocation: LocationDataModel?) : RequestBuilder
    abstract class RequestBuilder {
        abstract fun into(textView : TextView)
    }
}
