/*
 * Declares the edit-profile screen contract, which mixes state calls that Moxy keeps and replays
 * with one-shot calls that open screens or close this one. The interface-level
 * AddToEndSingleStrategy applies to each method without its own annotation, so profile data,
 * locations, interests, photo and country survive view recreation. Methods marked
 * OneExecutionStateStrategy run once and are not replayed. EditProfileView$$State implements this
 * interface and gives each method a command carrying the matching strategy.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.content.Intent
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.country.select.CountrySelectLauncher
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This default governs every unannotated method below; changing it changes what a recreated view
 * gets replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EditProfileView : BaseView, ProgressView {

    fun showData(userProfileDataModel: UserProfileDataModel)


    fun showHomeLocation(location: String)

    fun showWorkLocation(location: String)

    fun showInterests(interests: List<InterestDataModel>)

    fun updateWorkLocation(address: String)

    fun updateHomeLocation(address: String)

    fun showNewPhoto(path: String, userImage: Image?)

    fun showCountry(country: CountryDataModel?)

    /**
     * Boolean overloads of the String methods above; each overload gets its own command class in
     * EditProfileView$$State.
     */
    fun showHomeLocation(show: Boolean)

    fun showWorkLocation(show: Boolean)


    /**
     * Launching an Intent again when the view is recreated would reopen the camera, which is why
     * this method is one-shot.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCameraScreen(openCameraIntent: Intent, request: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGalleryScreen(createChooser: Intent, request: Int)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithCancel()


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithSuccess()


    /**
     * A one-shot request code lets the picker's result be matched once, with no replayed launch
     * producing a second result.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInterestsPicker(ids: List<Long>, request: Int)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPlacePickerScreen(placePickerPreviewLauncher: PlacePickerPreviewLauncher, request: Int)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPictureActionsSheet(request: Int, canDeleteImage: Boolean)


    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCountrySelectScreen(request: Int, launcher: CountrySelectLauncher)
}
