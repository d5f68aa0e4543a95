/*
 * Drives the booking list screen. On attach it combines the user's live and expired booking
 * streams with the selected ViewType and sends the matching list to the view, hiding progress on
 * each emission. Choosing a tab updates both the view and the viewType subject, which makes the
 * combined stream emit again without refetching. Taps open booking details only when a launcher
 * was supplied.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

@InjectViewState
class CourseBookingListPresenter(val userCourseBookingsLauncher: UserCourseBookingsLauncher?) :
    BasePresenter<CourseBookingListView>() {

    enum class ViewType(val value: Int) { LIVE(0), EXPIRED(1) }

    /**
     * Starts at LIVE so combineLatest has a tab value right away and attachView can read value
     * without it being null.
     */
    val viewType: BehaviorSubject<ViewType> = BehaviorSubject.createDefault(ViewType.LIVE)

    override fun attachView(view: CourseBookingListView) {
        super.attachView(view)
        viewState.showViewType(viewType.value!!)
        (userCourseBookingsLauncher?.let {
            // combineLatest waits until all three sources have emitted once, then re-emits on any
            // change; for example, with EXPIRED selected, a new live list re-sends the unchanged
            // expired list.
            Observable.combineLatest(
                dataManager.observeUserCourseBookings(it.userId, false),
                dataManager.observeUserCourseBookings(it.userId, true),
                viewType,
                Function3 { courseBookingsLive, courseBookingsExpired, viewType ->
                    when (viewType) {
                        ViewType.LIVE -> courseBookingsLive
                        ViewType.EXPIRED -> courseBookingsExpired
                    }
                }).map(::mapCourseBookingsToCourseBookingListAdapterItems)
        } ?: run {
            // Without a launcher a single empty list is emitted, which also clears the progress
            // indicator.
            Observable.just(emptyList<CourseBookingListAdapterItem>())
        }).doOnNext { courseBookings ->
                viewState.showFetchingProgress(false)
                viewState.showCourseBookings(courseBookings)
            }.bindAttachedSubscribe()
    }

    fun onViewTypeSelected(value: ViewType) {
        viewState.showViewType(value)
        viewType.onNext(value)
    }

    /**
     * Without a launcher the tap is ignored.
     */
    fun onCourseBookingClicked(courseBooking: CourseBookingDataModel) {
        userCourseBookingsLauncher?.let {
            viewState.showCourseBookingDetails(
                UserCourseBookingDetailsLauncher(it.userId, courseBooking.id, courseBooking.courseId)
            )
        }
    }

    /**
     * addAll type-checks only because CourseBookingDataModel is a CourseBookingListAdapterItem, so
     * each booking is used as an adapter item unchanged.
     */
    private fun mapCourseBookingsToCourseBookingListAdapterItems(courseBookings: List<CourseBookingDataModel>): List<CourseBookingListAdapterItem> {
        return ArrayList<CourseBookingListAdapterItem>().apply {
            addAll(courseBookings)
        }
    }

}
