package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TextValuePickerPresenter(
    val previewLauncher: TextValuePickerPreviewLauncher
) : BasePresenter<TextValuePickerView>() {

    /**
     * This runs in the constructor, so these commands go to viewState before any view is attached.
     */
    init {
        viewState.showToolbarTitle(previewLauncher.toolbarTitle)

        viewState.showProgress(true)

        var initialSelectionShown = false
        previewLauncher.loadDataBehaviour.loadData()
            .doOnNext {
                // This runs on every emission. The initial selection is pushed once, before the first list, and
                // progress is hidden only once data arrives.
                if (!initialSelectionShown && previewLauncher.selected != null) {
                    initialSelectionShown = true
                    viewState.showSelectTextValues(previewLauncher.selected)
                }

                viewState.showTextValues(it)

                viewState.showProgress(false)
            }.let { bindSubscribe(it) }
    }
}
