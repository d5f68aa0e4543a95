/*
 * Gives Moxy a new ProviderHostsPickerView$$State instance whenever a view state is requested.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class ProviderHostsPickerPresenterViewStateProvider :
    ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `ProviderHostsPickerView$$State`()
}
