/*
 * Gives Moxy a new AddressBookView$$State, which records view commands and replays them to
 * attached views.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressBookPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressBookView$$State`()
    }
}
