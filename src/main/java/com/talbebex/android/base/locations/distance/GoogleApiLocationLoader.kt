/*
 * Formats an event location for a TextView as its description, its distance from the device, or
 * both. load takes the provider's last location at call time, and the returned builder's into
 * decides visibility and text. Units follow the locale, read once per loader.
 */
package com.talbebex.android.base.locations.distance

import android.content.Context
import android.location.Location
import android.view.View
import android.widget.TextView

import com.talbebex.android.base.locations.LocationProvider
import com.talbebex.android.base.utils.DistanceUtils
import com.talbebex.android.base.utils.LocaleUtils
import com.talbebex.android.domain.data_models.LocationDataModel

import java.util.Locale

class GoogleApiLocationLoader (val app : Context, val locationProvider : LocationProvider) : LocationLoader {

    /**
     * Exactly Locale.UK or Locale.US gives 'M' and every other locale gives 'K'. The char is
     * passed to DistanceUtils and also picks the suffix.
     */
    val unit = LocaleUtils.getLocale(app).let { locale ->
        if (locale == Locale.UK || locale == Locale.US) {
            'M' //miles
        } else {
            'K' //kilometer
        }
    }

    override fun load(eventLocation: LocationDataModel?): LocationLoader.RequestBuilder {
        // The location is read now, so a builder created before a fix arrives shows no distance
        // even if into runs later.
        return GoogleLocationLoader(unit, locationProvider.lastLocationNoExcept, eventLocation)
    }

    private class GoogleLocationLoader(
        val unit: Char,
        val lastLocation: Location?,
        val eventLocation: LocationDataModel?
    ) : LocationLoader.RequestBuilder() {

        override fun into(textView: TextView) {
            // Clearing first keeps text from an earlier bind of the same view from showing.
            textView.text = ""
            if (eventLocation == null) {
                textView.visibility = View.GONE
                return
            }
            // A null or non-geo location with no description hides the view. A non-geo location
            // with a description shows only the description. A geo location shows its description,
            // if any, plus the distance when the device location is known.
            if (!eventLocation.isGeo && eventLocation.description.isEmpty()) {
                textView.visibility = View.GONE
                return
            } else textView.visibility =
                View.VISIBLE

            if (eventLocation.description.isNotEmpty()) {
                textView.text = eventLocation.description
                if (!eventLocation.isGeo)
                    return
            }

            if (lastLocation != null) {
                if (eventLocation.isGeo) {

                    // The code relies on latitude and longitude being set whenever isGeo is true;
                    // a null here throws.
                    val distance : Double = DistanceUtils.distance(
                        lastLocation.latitude,
                        lastLocation.longitude,
                        eventLocation.latitude!!,
                        eventLocation.longitude!!,
                        unit
                    )

                    val text = textView.text.toString()
                    var delimiter = ""
                    if (text.isNotEmpty()) {
                        delimiter = ", "
                    }
                    // The distance is truncated to three decimals: 2.34567 becomes 2345, then
                    // 2.345. That gives "Park, 2.345Km" after a description "Park", or "2.345m" in
                    // miles with no description.
                    val finalText = String.format(
                        "%s%s%s", text + delimiter, ((distance * 1000).toInt() / 1000f),
                        when(this.unit) {
                            'M' -> "m"
                            else -> "Km"
                        }
                    )
                    textView.text = finalText

                }
            }

            // A geo location with no description and no device fix ends with empty text, so the
            // view is hidden.
            if (textView.text.toString().isEmpty()) {
                textView.visibility = View.GONE
            }
        }

    }
}
