/*
 * Drives the picker from construction: it sets pick mode and the optional toolbar title from the
 * launcher, pushes every emission of the interests stream to the view with the launcher's
 * preselected ids, then requests interests. onNextClicked just forwards the chosen items to
 * closeWithSuccess.
 */
package com.talbebex.android.ui.screens.interests_picker

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.InterestDataModel
import moxy.InjectViewState

@InjectViewState
class InterestsPickerPresenter(val interestsPickerPreviewLauncher: InterestsPickerPreviewLauncher) : BasePresenter<InterestsPickerView>() {

    init {
        viewState.enableSinglePickMode(interestsPickerPreviewLauncher.singlePicker)
        interestsPickerPreviewLauncher.newToolbarTitle?.let { viewState.showNewToolbarTitle(it) }
        bindSubscribe(
                dataManager.observableInterests()
                        .doOnNext { viewState.showInterests(it, interestsPickerPreviewLauncher.selectedIds) }
        )
        bindSubscribe(
                dataManager.requestInterests()
        )
    }

    fun onNextClicked(items: List<InterestDataModel>) {
        viewState.closeWithSuccess(items)
    }
}
