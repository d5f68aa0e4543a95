/*
 * Drives the screen shown after a course booking. On creation it marks the launcher's sponsored
 * promotion as viewed. On each attach it starts streams that push the course with its status, the
 * calendar-sync button state and the promotion into viewState. The last promotion pushed is cached
 * for the click handlers, which do nothing until it arrives or when the launcher has no promotion
 * id.
 */
package com.talbebex.android.ui.screens.courses.booking.result

import android.content.Intent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class CourseBookingResultPresenter(
    val launcher: CourseBookingResultLauncher
) : BasePresenter<CourseBookingResultView>() {

    /**
     * Written only by the promotion stream in attachView and read by the two promotion click
     * handlers.
     */
    private var sponsoredPromotionViewData: SponsoredPromotionViewDataModel? = null

    init {
        // Marks the sponsored promotion as viewed once it has been loaded
        launcher.sponsoredPromotionViewId?.let { id ->
            dataManager.observeSponsoredPromotionView(id)
                .filterOutOptional()
                .take(1)
                .doOnNext {
                    // take(1) lets only the first value reach this point, so the viewed mark is
                    // sent at most once per presenter.
                    bindSubscribe(
                        dataManager.markSponsoredPromotionAsViewed(
                            it.viewId
                        )
                    )
                }.bindSubscribe()
        }
    }

    override fun attachView(view: CourseBookingResultView) {
        super.attachView(view)
        observeCourse()
        observeCalendarSyncSettings()
        // Unlike the init block, this runs on every attach, and each new value replaces the cached
        // promotion before it is shown.
        launcher.sponsoredPromotionViewId?.let { id ->
            dataManager.observeSponsoredPromotionView(id)
                .doIfPresent {
                    sponsoredPromotionViewData = it
                    viewState.showSponsoredPromotionView(it)
                }.bindAttachedSubscribe()
        }
    }

    fun onCalendarClick() {
        viewState.showCalendarSettingsScreen()
    }

    fun onDoneClick() {
        viewState.closeWithSuccess()
    }

    private fun observeCourse() {
        // combineLatest emits nothing until both course and status have emitted once. After that,
        // each new value from either side is paired with the other's latest value, so status S2
        // arriving after (A, S1) gives (A, S2).
        Observable.combineLatest(
            dataManager.observeCourse(launcher.courseId).filterOutOptional(),
            dataManager.observeCourseStatus(launcher.courseId).filterOutOptional(),
            CourseDataCombiner
        )
            .doOnNext { (course, courseStatus) ->
                viewState.showCourse(course, courseStatus)
            }.bindAttachedSubscribe()
    }

    /**
     * The button is requested visible only while calendar sync is not enabled for this app.
     */
    private fun observeCalendarSyncSettings() {
        dataManager.observeCalendarsSyncSettings()
            .doOnNext { settings ->
                viewState.showCalendarSyncBtn(!settings.isEnabled(application))
            }
            .bindAttachedSubscribe()
    }

    fun onPromotionBtnClick() {
        sponsoredPromotionViewData?.let { sponsoredPromotionViewData ->
            bindSubscribe(
                dataManager.markSponsoredPromotionAsClicked(sponsoredPromotionViewData.viewId)
            )
            // Closing is requested before the URL intent, and both are one-shot commands issued in
            // that order.
            onDoneClick()
            viewState.goToPromotionUrl(Intent(Intent.ACTION_VIEW, sponsoredPromotionViewData.promotionUrl))
        }
    }

    fun onPromotionLegalInfoClick() {
        sponsoredPromotionViewData?.let { sponsoredPromotionViewData ->
            sponsoredPromotionViewData.legalText?.let { legalText ->
                viewState.showPromotionLegalInfo(legalText)
            }
        }
    }

}
