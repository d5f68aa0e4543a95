/*
 * Supplies Moxy with a newly created EditProfileView$$State on every getViewState call.
 */
package com.talbebex.android.ui.screens.edit_profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditProfileView$$State`()

}
