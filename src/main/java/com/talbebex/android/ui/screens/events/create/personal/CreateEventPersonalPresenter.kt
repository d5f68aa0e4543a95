/*
 * Drives the personal-event form by holding one CreatePersonalEvent draft and opening picker
 * screens for category, description, location and date, each tagged with its own request code.
 * onActivityResult matches the returned code and folds that result back into the draft. After each
 * change, displayCreateObject pushes the draft's fields to the view as text. setupNewCreateObject
 * can replace the whole draft, and onNextClicked moves on only once the draft has a non-empty
 * title and a category.
 */
package com.talbebex.android.ui.screens.events.create.personal

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.interests_picker.InterestsPickerPreviewLauncher
import com.talbebex.android.ui.screens.interests_picker.PickedInterestsResult
import com.talbebex.android.ui.screens.location_picker.PickedPlaceResult
import com.talbebex.android.ui.screens.location_picker.PlacePickerPreviewLauncher

import moxy.InjectViewState

@InjectViewState
class CreateEventPersonalPresenter(
        val previewLauncher: CreateEventPersonalPreviewLauncher
): BasePresenter<CreateEventPersonalView>() {

    /**
     * The draft is mutated in place by the click and result handlers and is handed to the next
     * step as this same object.
     */
    private var createObject = CreatePersonalEvent()

    init {
        // An editEventId of 0 selects the create title; any other id selects the edit title.
        val title = application.getString(if (previewLauncher.editEventId == 0L) R.string.create else R.string.edit)
        viewState.showTitleToolbarText(title)

        displayCreateObject()
    }

    companion object {
        const val REQUEST_CATEGORY = 1
        const val REQUEST_DESCRIPTION = 2
        const val REQUEST_LOCATION = 3
        const val REQUEST_DATE_TIME = 4
    }

    fun setupNewCreateObject(item: CreatePersonalEvent){
        createObject = item
        displayCreateObject()
    }

    /**
     * Both checks run before the early return, so an empty title and a missing category are
     * flagged together in one click.
     */
    fun onNextClicked(title: String){
        if (title.isEmpty()) viewState.showTitleTextError(true)
        if (createObject.category == null) viewState.showCategoryError(true)
        if (title.isEmpty() || createObject.category == null) return
        createObject.name = title
        viewState.showNextStep(createObject)
    }

    fun onDateClicked(){
        viewState.showDateTimeScreen(createObject.eventDateTime, REQUEST_DATE_TIME)
    }

    fun onLocationClicked(){
        // An empty string tells the place picker there is no earlier location to preset.
        val previousLocation = createObject.location?.placePrimary ?: ""
        val title = application.getString(R.string.create_personal_event_location)
        val searchHint = application.getString(R.string.lookup_address)
        val launcher = PlacePickerPreviewLauncher(previousLocation, title, searchHint)
        viewState.showPlacePickerScreen(launcher, REQUEST_LOCATION)
    }

    fun onDescriptionClicked(){
        viewState.showDescriptionScreen(createObject.description, REQUEST_DESCRIPTION)
    }

    fun onCategoryClicked(){
        // The picker is given at most one preselected id, because the draft holds a single
        // category.
        val list = createObject.category?.let{listOf(it.id)} ?: emptyList()
        val title = application.getString(R.string.create_personal_event_category)
        val launcher = InterestsPickerPreviewLauncher(list, true, true, title)
        viewState.showInterestsPicker(launcher, REQUEST_CATEGORY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_CATEGORY -> {
                if(resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getParcelableExtra<PickedInterestsResult>("EXTRA_INTERESTS")
                    val newInterests = result?.interests ?: emptyList()
                    // first(emptyList()) takes the first emitted interest list, or an empty list
                    // if the source completes without emitting.
                    val dis = dataManager.observableInterests().first(emptyList())
                            .doOnSuccess { allInterests ->
                                val category = allInterests.find{newInterests.contains(it.id)}
                                createObject.category = category
                                displayCreateObject()
                            }
                    bindSubscribe(dis)
                }
            }
            REQUEST_DESCRIPTION -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    createObject.description = data.getStringExtra("EXTRA_DESCRIPTION")?:""
                    displayCreateObject()
                }
            }
            REQUEST_LOCATION -> {
                // Unlike the other results, a cancelled or empty location result clears the stored
                // location rather than keeping it.
                createObject.location = if (resultCode == Activity.RESULT_OK && data != null) {
                        data.getParcelableExtra<PickedPlaceResult>("EXTRA_PLACE")
                    } else {
                        null
                    }
                displayCreateObject()
            }
            REQUEST_DATE_TIME -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    // If an OK result lacks this extra, !! throws a NullPointerException.
                    createObject.eventDateTime = data.getParcelableExtra<CreateEventDateTime>("EXTRA_DATE_TIME_PICKER")!!
                    displayCreateObject()
                }
            }
        }
    }

    /**
     * Missing location or category appear as empty strings, so an earlier value on screen is
     * overwritten.
     */
    private fun displayCreateObject(){
        val dateTime = createObject.eventDateTime.showDateAndTimeString(application)
        viewState.showDateText(dateTime)
        viewState.showDescriptionText(createObject.description)
        val location = createObject.location?.placePrimary ?: ""
        viewState.showLocationText(location)
        val categoryName = createObject.category?.title ?: ""
        viewState.showCategoryText(categoryName)
    }
}
