/*
 * Loads and shows one user's attending events for a chosen month. currentMonth drives two chains:
 * the one built at construction fetches each month and toggles loading and the spinner, and the
 * one built in attachView observes that month's stored events and maps them to adapter items. With
 * a null launcher neither chain is built.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens._base.LoadingAdapterItem
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import moxy.InjectViewState

@InjectViewState
class EventBookingListPresenter(val userEventBookingsLauncher: UserEventBookingsLauncher?) : BasePresenter<EventBookingListView>() {

    /**
     * A BehaviorSubject starting at the current time hands its latest month to each new
     * subscriber, so the first fetch starts during construction.
     */
    val currentMonth = BehaviorSubject.createDefault(Calendar.getInstance())
    private val loading = BehaviorSubject.createDefault(false)

    init {
        userEventBookingsLauncher?.run {
            // switchMapCompletable drops an older month's fetch when a new month arrives, and
            // onErrorComplete swallows errors after handleError so later months still fetch.
            userId.let { userId ->
                bindSubscribe(currentMonth.switchMapCompletable {
                    loading.onNext(true)
                    viewState.showFetchingProgress(true)
                    // The flag and spinner are reset only when the request completes or fails.
                    return@switchMapCompletable dataManager.requestUserAttendingMonthEvents(userId, it).doOnTerminate {
                        loading.onNext(false)
                        viewState.showFetchingProgress(false)
                    }.doOnError { handleError(it) }.onErrorComplete()
                })
            }
        }
    }

    override fun attachView(view: EventBookingListView?) {
        super.attachView(view)
        userEventBookingsLauncher?.run {
            // combineLatest re-emits the current events whenever loading changes, so the mapping
            // below is re-run when a fetch ends.
            userId.let { userId ->
                bindAttachedSubscribe(Observable.combineLatest(currentMonth.switchMap { dataManager.observeUserAttendingMonthEvents(userId, it) },
                        loading,
                        BiFunction<List<EventDataModel>, Boolean, List<EventDataModel>> { t1, _ -> t1 })
                        .updatingDebounce()
                        .doOnNext { viewState.showEventBookings(mapEventItemsToEventBookingListAdapterItems(it)) })
            }

        }
    }

    fun onEventClicked(eventItem: EventDataModel) {
        viewState.showEventDetailsScreen(EventDetailsPreviewLauncher(eventItem.id))
    }

    fun changeMonth(month: Calendar) {
        currentMonth.onNext(month)
    }

    private fun mapEventItemsToEventBookingListAdapterItems(eventItems: List<EventDataModel>): List<EventBookingListAdapterItem> {
        return when {
            eventItems.isNotEmpty() -> mutableListOf<EventBookingListAdapterItem>().apply { addAll(eventItems) }
            // Example: no stored events while a fetch runs gives one LoadingAdapterItem; when
            // loading turns false the same empty list maps to no items.
            loading.value == true -> mutableListOf(LoadingAdapterItem())
            else -> emptyList()
        }
    }

}
