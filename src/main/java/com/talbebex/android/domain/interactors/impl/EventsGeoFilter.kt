/*
 * Keeps events within 50 km of the search's geo point. Without a geo point the list passes through
 * unchanged; otherwise the manager's getLocations lookup, keyed by event id, is mapped into the
 * filtered list, so the result arrives through that source.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.utils.DistanceUtils
import com.talbebex.android.domain.models.SearchQuery
import com.talbebex.android.domain.models.event.EventWithStatusItemModel
import com.talbebex.android.domain.models.user.LocationModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class EventsGeoFilter(private val manager: SearchSubDataManagerImpl, private val search: SearchQuery)
    : Function<List<EventWithStatusItemModel>, SingleSource<out List<EventWithStatusItemModel>>> {
    override fun apply(events: List<EventWithStatusItemModel>): SingleSource<out List<EventWithStatusItemModel>>
            = if (search.geo == null) { events.toSingle() } else {
                manager.getLocations(events.map { it.eventItemModel.id }, LocationModel.TYPE_EVENT)
                        .map { eventsLocations ->
                            events.filter {
                                // Events with no location entry, or with either coordinate
                                // missing, are dropped rather than kept.
                                val location = eventsLocations[it.eventItemModel.id] ?: return@filter false
                                val latitude = location.latitude
                                val longitude = location.longitude
                                if (latitude == null || longitude == null) return@filter false

                                // distance in kilometers
                                val distance = DistanceUtils.distance(search.geo!!.latitude ?: 0.0,
                                        search.geo!!.longitude ?: 0.0, latitude, longitude, 'K')

                                // The distance is rounded to whole kilometres before comparing, so
                                // 50.4 km passes but 50.5 km rounds to 51 and fails.
                                Math.round(distance) <= 50
                            }
                        }
    }
}
