/*
 * Drives the add-card screen by keeping the entered card details and the save choice, then turning
 * a button press into a Stripe payment method. Card details arrive through
 * updatePaymentMethodParams, which also enables or disables the add button.
 * onCreatePaymentMethodCard either closes at once with the new payment method id, or, when saving,
 * confirms a setup intent. The result of that setup intent returns through onActivityResult, which
 * stores the card before closing.
 */
package com.talbebex.android.ui.screens.card

import android.content.Intent
import androidx.fragment.app.Fragment
import com.talbebex.android.App
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.stripe.StripeService
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class CreateCardPresenter(
    val createCardPreviewLauncher: CreateCardPreviewLauncher,
    val stripeService: StripeService = App.appComponent.stripeService
) : BasePresenter<CreateCardView>() {

    /**
     * Null means no complete card has been entered, and onCreatePaymentMethodCard then does
     * nothing.
     */
    var paymentMethodParams: PaymentMethodCreateParams? = null
    var saveCard: Boolean = true

    override fun attachView(view: CreateCardView?) {
        super.attachView(view)
        with(viewState) {
            showSavingCheckbox(createCardPreviewLauncher.showSavingOptions)
            // The text shows only when the checkbox is hidden and saving is on. For example, with
            // the default launcher (false) and saveCard true, the checkbox is hidden and the text
            // is shown.
            showSaveCardForFutureText(!createCardPreviewLauncher.showSavingOptions && saveCard)
        }
    }

    fun updatePaymentMethodParams(paymentMethodParams: PaymentMethodCreateParams?) {
        this.paymentMethodParams = paymentMethodParams
        viewState.updateAddPaymentCardButtonState(paymentMethodParams != null)
    }

    fun updateSaveCard(saveCard: Boolean) {
        this.saveCard = saveCard
    }

    fun onCreatePaymentMethodCard(fragment: Fragment) {
        if (!checkInternetConnections()) return
        paymentMethodParams?.let {
            viewState.showProgress(true)
            // Saving first needs a setup intent from the data manager. Progress is left on here
            // and is hidden only in onActivityResult.
            if (saveCard) {
                // The confirmed setup intent comes back through onActivityResult
                (dataManager as PaymentCardsSubDataManager).generateStripeSetupIntent()
                    .observeOn(Schedulers.newThread())
                    .flatMap { setupIntent ->
                        stripeService.createPaymentMethod(it).doOnSuccess {
                            // Inside doOnSuccess, it is the created payment method. The outer it
                            // passed to createPaymentMethod is the entered params.
                            stripeService.confirmSetupIntent(setupIntent, it, fragment)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindSubscribe()
            } else {
                // Without saving, nothing is stored: the new payment method id goes straight to
                // the view.
                stripeService.createPaymentMethod(it)
                    .map { paymentMethod -> paymentMethod.id!! }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { viewState.closeWithSuccess(it, saveCard) }
                    .bindSubscribe()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The emitted payment method id is first stored through createPaymentCard and only then
        // passed to closeWithSuccess. doFinally hides the progress whether the chain succeeds,
        // fails or completes empty.
        stripeService.handleSetupIntentResult(requestCode, data)
            .flatMap { paymentMethodId ->
                dataManager.createPaymentCard(paymentMethodId)
                    .andThen(Maybe.just(paymentMethodId))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { viewState.closeWithSuccess(it, saveCard) }
            .doFinally { viewState.showProgress(false) }
            .bindSubscribe()
    }
}
