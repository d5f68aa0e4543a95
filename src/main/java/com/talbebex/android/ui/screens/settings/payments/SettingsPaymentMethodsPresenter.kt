/*
 * Keeps the edit-mode flag for the payment methods screen and sends the view its state. The flag
 * is pushed at construction and the card request starts at once, and while a view is attached each
 * emitted card list is shown.
 */
package com.talbebex.android.ui.screens.settings.payments

import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import moxy.InjectViewState

@InjectViewState
class SettingsPaymentMethodsPresenter : BasePresenter<SettingsPaymentMethodsView>() {

    var editMode = false

    init {
        applyMode()
        bindSubscribe(dataManager.requestPaymentCards())
    }

    override fun attachView(view: SettingsPaymentMethodsView?) {
        super.attachView(view)
        bindAttachedSubscribe(dataManager.observePaymentCards().doOnNext { viewState.showCards(it) })
    }

    fun onNewCardClicked() {
        // Adding a card is ignored while in edit mode.
        if (editMode) return
        viewState.showCrateCardScreen()
    }

    fun onDeleteCard(paymentCardDataModel: PaymentCardDataModel) {
        if (!checkInternetConnections()) return
        viewState.showProgress(true)
        // doFinally hides the progress whether the deletion succeeds or fails.
        bindSubscribe(dataManager.deletePaymentCard(paymentCardDataModel.id).doFinally {viewState.showProgress(false)})
    }

    fun onEditClicked() {
        editMode = !editMode
        applyMode()
    }

    private fun applyMode() {
        viewState.showEditMode(editMode)
    }
}
