package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ProviderHostsPickerPresenter(val previewLauncher: ProviderHostsPickerPreviewLauncher)
  : BasePresenter<ProviderHostsPickerView>() {

  init {
    // The launcher's user is preselected only once, on the first non-empty list
    var isSelected = false
    // Progress stays visible while the list is empty.
    viewState.showProgress(true)
    dataManager.observeProviderTrainers(previewLauncher.providerId)
        .doOnNext {
          if (!isSelected && it.isNotEmpty()) {
            // Nothing is selected when userId, 0 by default, matches no trainer.
            it.find { previewLauncher.userId == it.id }?.let { viewState.selectHost(it) }
            isSelected = true
          }
          viewState.showProgress(it.isEmpty())
          viewState.showHosts(it)
        }
        .bindSubscribe()
    // Only triggers a refresh; on error the progress is hidden and data arrives through the
    // observed stream.
    dataManager.requestProviderTrainers(previewLauncher.providerId)
        .subscribe({ }, { viewState.showProgress(false) })
  }
}
