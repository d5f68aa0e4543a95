/*
 * Declares the calls for the personal-event creation screen that CreateEventPersonalView$$State
 * buffers and replays. Field texts, error flags and the toolbar title take the interface-wide
 * AddToEndSingleStrategy, while the screen-opening calls are marked OneExecutionStateStrategy so
 * they fire once rather than on every reattach.
 */
package com.talbebex.android.ui.screens.events.create.personal

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level annotation covers every method without its own annotation, which here means
 * the seven error and text methods below.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateEventPersonalView : BaseView {

    // UI
    fun showCategoryError(showError: Boolean)
    fun showTitleTextError(showError: Boolean)
    fun showCategoryText(text: String)
    fun showLocationText(text: String)
    fun showDescriptionText(text: String)
    fun showDateText(text: String)
    fun showTitleToolbarText(text: String)

    /**
     * Each request Int travels with the screen being opened so its result can be told apart from
     * the others.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInterestsPicker(preview: InterestsPickerPreviewLauncher, request: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlacePickerScreen(placePickerPreviewLauncher: PlacePickerPreviewLauncher, request: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionScreen(description: String, request: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateTimeScreen(dateTime: CreateEventDateTime, request: Int)

    /**
     * Moves on with the whole collected event object in one call.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextStep(createObject: CreatePersonalEvent)
}
