/*
 * Connects ProviderMoreActionSheet to Moxy by declaring one presenter field named presenter. The
 * instance comes from the sheet's providePresenter, and bind assigns it to the sheet's presenter
 * field.
 */
package com.talbebex.android.ui.screens.gym

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProviderMoreActionSheet$$PresentersBinder` : moxy.PresenterBinder<ProviderMoreActionSheet>() {
    override fun getPresenterFields() = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ProviderMoreActionSheet>(
        "presenter",
        null,
        ProviderMoreActionSheetPresenter::class.java
    ) {
        override fun bind(target: ProviderMoreActionSheet, presenter: MvpPresenter<*>) {
            // The cast expects the presenter that Moxy created for this field.
            target.presenter = presenter as ProviderMoreActionSheetPresenter
        }

        override fun providePresenter(delegated: ProviderMoreActionSheet) =
            delegated.providePresenter()
    }
}
