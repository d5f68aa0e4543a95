/*
 * Builds the course-session list for EventListView. The constructor requests the course's events
 * and queues the title, progress and view-type commands. attachView then combines the stored
 * events with the selected ViewType, filters them to a date window, flattens them into date
 * headers each followed by its events, and pushes the result to the view.
 */
package com.talbebex.android.ui.screens.events.list

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.copy
import com.talbebex.android.base.utils.setZeroTime
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.DateAdapterItem
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import moxy.InjectViewState

@InjectViewState
class EventListPresenter(
    val courseEventListLauncher: CourseEventListLauncher?
) : BasePresenter<EventListView>() {

    enum class ViewType constructor(val value: Int) {
        THIS_WEEK(0),
        NEXT_30_DAYS(1),
        ALL(2)
    }

    /**
     * Starts with THIS_WEEK, so value!! below has a value and combineLatest gets a view type as
     * soon as it subscribes.
     */
    val viewType: BehaviorSubject<ViewType> = BehaviorSubject.createDefault(ViewType.THIS_WEEK)

    init {
        // These calls happen before any view attaches; the Moxy view state queues them and replays
        // them on attach.
        viewState.showFetchingProgress(true)
        viewState.showViewType(viewType.value!!)

        courseEventListLauncher?.let {
            viewState.showTitle("Course sessions")
            // Emissions are ignored here; the list is built from observeCourseEvents in
            // attachView. Progress is hidden when this request completes or fails.
            bindSubscribe(dataManager
                .requestProviderCourseEvents(
                    providerId = courseEventListLauncher.providerId,
                    courseId = courseEventListLauncher.courseId
                )
                .doOnComplete { viewState.showFetchingProgress(false) }
                .doOnError { viewState.showFetchingProgress(false) })
        }
    }

    override fun attachView(view: EventListView?) {
        super.attachView(view)

        courseEventListLauncher?.let {
            // combineLatest emits only once both sources have emitted, then again whenever either
            // changes, so a new events list and a new view type both rebuild the whole adapter
            // list.
            val newEventItemsObservable = Observable
                .combineLatest<List<EventDataModel>, ViewType, List<EventListAdapterItem>>(
                    dataManager.observeCourseEvents(courseId = courseEventListLauncher.courseId),
                    viewType,
                    BiFunction { eventItems, viewType ->
                        mapEventsToEventListAdapterItems(filterEventItems(eventItems, viewType))
                    }
                )
                .doOnNext { list -> viewState.showEventItems(list) }
            bindAttachedSubscribe(newEventItemsObservable)
        }
    }

    fun onEventClicked(eventItem: EventDataModel) {
        viewState.showEventDetailsScreen(EventDetailsPreviewLauncher(eventItem.id))
    }

    fun onViewTypeSelected(value: ViewType) {
        viewState.showViewType(value)
        // Emitting here reruns the combination started in attachView with the new type and the
        // latest events.
        viewType.onNext(value)
    }

    /**
     * Keeps events whose startDateTime lies in the half-open window [start, end) for the view
     * type; ALL falls to the else branch and returns the input list unchanged.
     */
    private fun filterEventItems(eventItems: List<EventDataModel>, viewType: ViewType): List<EventDataModel> {
        var newEventItems = eventItems

        when (viewType) {
            ViewType.THIS_WEEK -> {

                val startOfThisWeek: Calendar = Calendar.getInstance()
                startOfThisWeek.setZeroTime()
                // Moves to the locale's first day of the current week; for example, on a Wednesday
                // with Monday first, it moves to that Monday.
                startOfThisWeek.set(Calendar.DAY_OF_WEEK, startOfThisWeek.firstDayOfWeek)

                val endOfThisWeek: Calendar = startOfThisWeek.copy()
                endOfThisWeek.setZeroTime()
                endOfThisWeek.set(Calendar.DAY_OF_WEEK, endOfThisWeek.firstDayOfWeek)
                // The end is the start plus 7 days, so with a Monday start an event on Sunday at
                // 23:00 is kept and one at the next Monday's start is not.
                endOfThisWeek.add(Calendar.DATE, 7)

                // The == on Calendar uses equals, which also compares calendar settings such as
                // time zone, so an event exactly at the start passes only if those match too.
                val eventsFilter = { eventItem: EventDataModel ->
                    (eventItem.startDateTime.after(startOfThisWeek) || eventItem.startDateTime == startOfThisWeek)
                            && eventItem.startDateTime.before(endOfThisWeek)
                }

                newEventItems = eventItems.filter(eventsFilter)
            }

            ViewType.NEXT_30_DAYS -> {

                val startOfNext30Days: Calendar = Calendar.getInstance()
                startOfNext30Days.setZeroTime()

                val endOfNext30Days: Calendar = startOfNext30Days.copy()
                endOfNext30Days.setZeroTime()
                // The window runs for 30 days from today's start, so today is included and the
                // 30th day after it is not.
                endOfNext30Days.add(Calendar.DATE, 30)

                val eventsFilter = { eventItem: EventDataModel ->
                    (eventItem.startDateTime.after(startOfNext30Days) || eventItem.startDateTime == startOfNext30Days)
                            && eventItem.startDateTime.before(endOfNext30Days)
                }

                newEventItems = eventItems.filter(eventsFilter)
            }

            else -> {
            }
        }

        return newEventItems
    }

    /**
     * Groups events by equal startDateTime rather than by day, keeping first-seen order because
     * mutableMapOf preserves insertion order. For example, A and B at 10:00 and C at 12:00 give
     * [header 10:00, A, B, header 12:00, C], and empty input gives an empty list.
     */
    private fun mapEventsToEventListAdapterItems(eventItems: List<EventDataModel>): List<EventListAdapterItem> {
        val map: MutableMap<Calendar, List<EventDataModel>> = mutableMapOf()

        eventItems.forEach {
            val value = map[it.startDateTime] ?: listOf()
            val newValue = value.toMutableList()
            newValue.add(it)

            map[it.startDateTime] = newValue
        }

        val eventListAdapterItems: MutableList<EventListAdapterItem> = mutableListOf()

        map.forEach {
            eventListAdapterItems.add(DateAdapterItem(it.key))
            eventListAdapterItems.addAll(it.value)
        }

        return eventListAdapterItems
    }

}
