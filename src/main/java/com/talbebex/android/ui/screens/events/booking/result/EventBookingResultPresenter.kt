/*
 * Drives the screen shown after an event booking by reading the event, calendar sync settings and
 * an optional sponsored promotion from the data manager and pushing them to the view state.
 * attachView caches the event and promotion in fields, and the click handlers read those fields.
 * Sharing therefore needs the event to have arrived first, and the promotion actions do nothing
 * until promotion data exists.
 */
package com.talbebex.android.ui.screens.events.booking.result

import android.content.Intent

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher

import moxy.InjectViewState

@InjectViewState
class EventBookingResultPresenter(val launcher: ResultEventBookingPreviewLauncher) :
    BasePresenter<EventBookingResultView>() {

    /**
     * Stays null until observeEvent first emits a present value, and is replaced on each later
     * emission.
     */
    var event: EventDataModel? = null
    private var sponsoredPromotionViewData: SponsoredPromotionViewDataModel? = null

    init {
        // Sharing starts hidden and is switched on only once attachView learns the event's status.
        viewState.showShareEvent(false)

        // Marks the sponsored promotion as viewed once it is first available
        launcher.sponsoredPromotionViewId?.let {
            // Because take(1) runs here in init, the promotion is marked viewed once per
            // presenter, not once per attach.
            bindSubscribe(
                dataManager.observeSponsoredPromotionView(it)
                    .filterOutOptional()
                    .take(1)
                    .doOnNext { data ->
                        bindSubscribe(
                            dataManager.markSponsoredPromotionAsViewed(
                                data.viewId
                            )
                        )
                    }
            )
        }
    }

    override fun attachView(view: EventBookingResultView?) {
        super.attachView(view)
        bindAttachedSubscribe(
            dataManager.observeEvent(launcher.eventId)
                .filterOutOptional()
                .doOnNext { data ->
                    event = data
                    // The share option follows canShare, passed through ifNullSetFalse, on every
                    // event update.
                    viewState.showShareEvent(
                        data.eventStatus.canShare.ifNullSetFalse()
                    )
                }
        )

        // Each settings emission re-renders the event with whether calendar sync is enabled and
        // the booked place count from the launcher.
        bindAttachedSubscribe(
            dataManager.observeCalendarsSyncSettings()
                .doOnNext { data ->
                    viewState.showEvent(data.isEnabled(application), launcher.bookedPlaces)
                }
        )

        launcher.sponsoredPromotionViewId?.let {
            // Unlike the init subscription, this follows every update, so the shown promotion and
            // cached data stay current.
            bindAttachedSubscribe(
                dataManager.observeSponsoredPromotionView(it)
                    .doIfPresent { data ->
                        sponsoredPromotionViewData = data
                        viewState.showSponsoredPromotionView(data)
                    }
            )
        }
    }

    /**
     * Uses one permissions value, or an empty permission list if none is emitted, then one
     * provider profile, and only then builds the share launcher.
     */
    fun onShareClick() {
        bindSubscribe(
            dataManager
                .observeUserPermissions(dataManager.currentLoginUserId)
                .first(UserPermissionsDataModel(emptyList()))
                .doOnSuccess { permissions ->
                    bindSubscribe(
                        event!!
                            .providerProfile
                            .firstOptional()
                            .doOnSuccess {
                                // The provider name becomes an empty string when the profile, its
                                // ifNull or its name is null. The newsfeedPost permission is
                                // checked for the event's provider.
                                viewState.showShareEvent(
                                    ShareEventPreviewLauncher(
                                        event!!.id,
                                        event!!.providerId,
                                        it?.ifNull?.name ?: "",
                                        event!!.title,
                                        event!!.startDateTime.timeInMillis,
                                        permissions.hasPermission(
                                            event!!.providerId,
                                            "newsfeedPost"
                                        ),
                                        event!!.pictureId
                                    )
                                )
                            }
                    )
                }
        )
    }

    fun onCalendarClick() {
        viewState.showCalendarSettingsScreen()
    }

    fun onDoneClick() {
        viewState.closeWithSuccess()
    }

    /**
     * Records the click, closes the screen with success, then opens the promotion URL through an
     * ACTION_VIEW intent.
     */
    fun onPromotionBtnClick() {
        sponsoredPromotionViewData?.let {
            bindSubscribe(dataManager.markSponsoredPromotionAsClicked(it.viewId))

            onDoneClick()
            viewState.goToPromotionUrl(Intent(Intent.ACTION_VIEW, it.promotionUrl))
        }
    }

    fun onPromotionLegalInfoClick() {
        // Nothing is shown when promotion data or its legal text is missing.
        sponsoredPromotionViewData?.legalText?.let { viewState.showPromotionLegalInfo(it) }
    }
}
