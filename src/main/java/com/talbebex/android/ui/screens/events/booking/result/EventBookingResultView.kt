/*
 * Declares the calls the booking-result presenter can make on its screen and how Moxy keeps each
 * one. Methods without their own annotation are kept as state and replayed, while the annotated
 * ones are delivered once.
 */
package com.talbebex.android.ui.screens.events.booking.result

import android.content.Intent
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This class-level default applies to showEvent, showShareEvent(Boolean) and
 * showSponsoredPromotionView. The latest call of each is replayed to a view that attaches or
 * reattaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EventBookingResultView : BaseView {

    fun showEvent(isCalendarEnable: Boolean, placesBooked: Int)

    fun showShareEvent(canShare: Boolean)

    fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel)

    /**
     * This has the same name as the Boolean overload above but uses a different strategy. Opening
     * the share preview is a one-time action, whereas the Boolean flag is screen state.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showShareEvent(shareEvent: ShareEventPreviewLauncher)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCalendarSettingsScreen()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPromotionLegalInfo(legalInfo: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithSuccess()

    /**
     * Runs once and is not kept in state, so the intent is not replayed on reattach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToPromotionUrl(intent: Intent)
}
