/*
 * Turns domain data into what the calendar screen shows: mapToCalendarDateEvents builds day
 * markers for a month, and mapToEventAdapterItems builds the list rows for a day. For a personal
 * calendar the events are split into the user's own and the rest, and titled sections are
 * inserted. Only the rest can be collapsed by getConsolidatedEvents, which keeps one event per
 * consolidation group of the given map.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.content.Context
import com.talbebex.android.R
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.month
import com.talbebex.android.base.utils.year
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.MonthEventsDataModel

class CalendarEventsViewAdapterMapper(val context: Context) {

    /**
     * Resolved once when the mapper is built and reused for every marker.
     */
    val pinkColor = context.getColorCompat(R.color.GCUIPink)

    fun mapToCalendarDateEvents(item: MonthEventsDataModel, isWhatsOnCalendar: Boolean): List<CalendarDateEvent> {
        val events = mutableListOf<CalendarDateEvent>().apply {
            // Each day key becomes a marker dated in the month of monthDate, labelled with the day
            // number and tagged 1; user events below are tagged 2, so a day present in both maps
            // yields two markers.
            addAll(item.allEventsCountByDate.map {
                CalendarDateEvent(
                        it.key.toString(),
                        DateUtils.createFrom(item.monthDate.year(), item.monthDate.month(), it.key),
                        pinkColor,
                        1
                )
            })
            addAll(item.userEventsCountByDate.map {
                CalendarDateEvent(
                        it.key.toString(),
                        DateUtils.createFrom(item.monthDate.year(), item.monthDate.month(), it.key),
                        pinkColor,
                        2
                )
            })
        }

        return events
    }


    fun mapToEventAdapterItems(
            isPersonalCalendar: Boolean,
            isCalendarInTab: Boolean,
            gymCounts: Int,
            events: List<EventDataModel>,
            isPromptEnabled: Boolean,
            consolidatedMap: HashMap<String, List<EventDataModel>> = hashMapOf(),
            showConsolidated: Boolean = false,
            bookingsMap: HashMap<Long, Boolean> = hashMapOf(),
    ): List<CalendarEventsAdapterItem> {
        // Outside a personal calendar the events, which are list items themselves, are returned
        // without any section titles.
        if (!isPersonalCalendar) {
            return if (showConsolidated) {
                getConsolidatedEvents(events, consolidatedMap)
            } else {
                events
            }
        }
        if (isCalendarInTab && events.isEmpty()) {
            return if (gymCounts == 0 && isPromptEnabled) {
                listOf(CalendarEventAdapterWhatsOn())
            } else {
                listOf()
            }
        }
        val myEvents = mutableListOf<EventDataModel>()
        var alsoOn = mutableListOf<EventDataModel>()

        events.forEach {
            // An event counts as the user's own when they host it, attend it or bookingsMap holds
            // true for its id; an id missing from the map counts as false.
            if (it.isCurrentUserHostOfEvent || it.eventStatus.isAttending || bookingsMap.getOrDefault(it.id, false)) {
                myEvents.add(it)
            } else {
                alsoOn.add(it)
            }
        }
        if (showConsolidated) {
            alsoOn = getConsolidatedEvents(alsoOn, consolidatedMap)
        }
        val filteredEvents = mutableListOf<CalendarEventsAdapterItem>()
        if (myEvents.isNotEmpty()) {
            filteredEvents.add(CalendarEventAdapterTitle(context.getString(R.string.calendar_my_events)))
            // With two own events and three others the result is a title, the 2 events, the
            // also-on title and the 3 events: seven rows.
            filteredEvents.addAll(myEvents)
        }
        if (alsoOn.isNotEmpty()) {
            if (myEvents.isNotEmpty()) {
                filteredEvents.add(
                        CalendarEventAdapterTitle(context.getString(R.string.calendar_also_on_today))
                )
            } else {
                filteredEvents.add(
                        CalendarEventAdapterTitle(context.getString(R.string.calendar_on_today))
                )
            }
            filteredEvents.addAll(alsoOn)
        }
        // In the tab this is reached only when events was non-empty yet no row survived, since an
        // empty input already returned above.
        if (filteredEvents.isEmpty() && isCalendarInTab) {
            return listOf(
                    CalendarEventAdapterTitle(
                            context.getString(R.string.calendar_how_about),
                            1,
                            context.getString(R.string.profile_find_more)
                    )
            )
        }
        return filteredEvents
    }

    // Keeps only the first event of each consolidated group, placed ahead of the standalone events
    private fun getConsolidatedEvents(
            events: List<EventDataModel>,
            consolidatedMap: HashMap<String, List<EventDataModel>>
    ): MutableList<EventDataModel> {
        val consolidatedEvents = mutableListOf<EventDataModel>()
        val nonConsolidatedEvents = mutableListOf<EventDataModel>()
        val aloneEvents = mutableListOf<EventDataModel>()
        events.forEach {
            // An event whose hash is absent from the map gets an empty group and so stays
            // standalone.
            val consolidated = consolidatedMap.get(it.consolidationHash)
                    ?: listOf<EventDataModel>()
            if (it.showConsolidated && consolidated.size > 1) {
                // The kept event is the first entry of the map's group, not the first one met in
                // events: with group a = [e1, e2] and input [e3, e2, e1], e2 is dropped and the
                // result is [e1, e3]. If that first entry is absent from events, the whole group
                // is dropped.
                if (consolidated[0].id == it.id) {
                    nonConsolidatedEvents.add(it)
                }
            } else {
                aloneEvents.add(it)
            }
        }
        consolidatedEvents.addAll(nonConsolidatedEvents)
        consolidatedEvents.addAll(aloneEvents)
        return consolidatedEvents
    }

}
