/*
 * Declares the pro menu operations a presenter may call, extending BaseView. ProMenuView$$State
 * implements it and uses the strategy annotations to decide how each call is queued and replayed.
 * The interface-level AddToEndSingleStrategy applies to every method declared here without its own
 * annotation.
 */
package com.talbebex.android.ui.screens.feed.pro

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBussinessPickerPreviewLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.details.EventDetailsPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets the default strategy for methods declared here: each call replaces the previous call of the
 * same method in the replay queue.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProMenuView : BaseView {
    fun showPostBtn(show: Boolean)
    fun showCreateEventBtn(show: Boolean)
    fun showIsCalendarSynced(show: Boolean)
    fun showNextEvent(item: EventDataModel)

    /**
     * Each per-method annotation names the same strategy as the interface default, so navigation
     * to these screens is replayed on re-attach just like button state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPostScreen(shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPostGymPickerScreen(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateBusinessEvent(createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateBussinessPicker(createEventBussinessPickerPreviewLauncher: CreateEventBussinessPickerPreviewLauncher)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onCalendarClicked()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEventDetailsScreen(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInviteFriendsScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onProHintClicked()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSearchScreen()
}
