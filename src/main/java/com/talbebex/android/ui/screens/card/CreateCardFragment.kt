/*
 * Drives card entry through a Stripe CardInputWidget and hands the work to CreateCardPresenter.
 * Each edit to the number, expiry or CVC sends the widget's current paymentMethodCreateParams to
 * the presenter. The save checkbox reports its state, and the add button asks the presenter to
 * create the payment method. The presenter answers through the CreateCardView methods, which
 * toggle visibility, progress and the button, and finally calls closeWithSuccess to return the
 * result to the calling activity. The presenter is built from the CreateCardPreviewLauncher stored
 * in the fragment arguments.
 */
package com.talbebex.android.ui.screens.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.talbebex.android.R
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.gc.GCCheckBox
import com.stripe.android.view.CardInputWidget
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateCardFragment : BaseMvpFragment<CreateCardPresenter>(), CreateCardView {
    /**
     * Moxy's binder assigns this field through bind, and providePresenter also assigns it
     * directly.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CreateCardPresenter

    /**
     * Each of these views uses view!!, so reading one before the fragment has a view throws.
     */
    val vProgress: ProgressView by lazy { view!!.findViewById(R.id.progress) }
    val vToolbar: androidx.appcompat.widget.Toolbar by lazy { view!!.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar) }
    val vToolbarBack: ImageView by lazy { view!!.findViewById(R.id.toolbar_back) }
    val vToolbarLeft: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vCardWidget :CardInputWidget by lazy { view!!.findViewById(R.id.card_widget) }


    /**
     * One watcher serves all three card fields, so a keystroke in any field resends the whole
     * card's params, not just the field that changed.
     */
    val vCardWidgetWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            presenter.updatePaymentMethodParams(vCardWidget.paymentMethodCreateParams)
        }
    }
    val vSaveCheckbox : GCCheckBox by lazy { view!!.findViewById<GCCheckBox>(R.id.add_payment_method_checkbox) }
    val vSaveCardForFutureText : RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.add_payment_card_for_future) }
    val vAddPaymentCardButton : RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.add_payment_card_button) }


    override val layoutId = R.layout.add_payment_method_fragment

    @ProvidePresenter
    override fun providePresenter(): CreateCardPresenter {
        // When nothing is stored under ARG_PREVIEW_LAUNCHER, for example when the activity had no
        // extra and used the plain constructor, the presenter gets a default
        // CreateCardPreviewLauncher.
        val createCardPreviewLauncher = args.getParcelable<CreateCardPreviewLauncher>(ARG_PREVIEW_LAUNCHER) ?: CreateCardPreviewLauncher()
        // The field is assigned here before it is returned, so it is usable even before Moxy calls
        // bind.
        presenter = CreateCardPresenter(createCardPreviewLauncher)
        return presenter
    }

    // Null until the presenter has been injected or provided
    override val providePresenter: CreateCardPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.payment_add_payment_card) {
            onBackPressed()
        }
        vToolbarLeft.visible(false)
        vToolbarBack.visible(true)
        vToolbarRight.visible(false)
        // The same watcher is attached to all three inputs, as described at its declaration.
        vCardWidget.setCardNumberTextWatcher(vCardWidgetWatcher)
        vCardWidget.setExpiryDateTextWatcher(vCardWidgetWatcher)
        vCardWidget.setCvcNumberTextWatcher(vCardWidgetWatcher)

        vSaveCheckbox.setupColors(baseActivity.getColorCompat(R.color.GCUIBackgroundDark), baseActivity.getColorCompat(R.color.GCUIPlaceholder))
        vSaveCheckbox.showText(getString(R.string.payment_card_save_option))
        // The checkbox starts from the presenter's saveCard, so it matches the presenter's state
        // when the view is recreated.
        vSaveCheckbox.setChecked(presenter.saveCard)
        vSaveCheckbox.setOnCheckListener { isChecked: Boolean ->
            presenter.updateSaveCard(isChecked)
        }
        // The button stays disabled until the presenter enables it through
        // updateAddPaymentCardButtonState.
        vAddPaymentCardButton.isEnabled = false
        vAddPaymentCardButton.setOnClickListener {
            presenter.onCreatePaymentMethodCard(this)
        }
    }

    override fun showSavingCheckbox(show: Boolean) {
        vSaveCheckbox.visible(show)
    }

    override fun showSaveCardForFutureText(show: Boolean) {
        vSaveCardForFutureText.visible(show)
    }

    override fun updateAddPaymentCardButtonState(enabled: Boolean) {
        vAddPaymentCardButton.isEnabled = enabled
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * Puts the id and the save flag under the CreateCardActivity result keys with RESULT_OK, then
     * finishes the host, which also plays its slide-out animation.
     */
    override fun closeWithSuccess(paymentMethodId: String, saveCard: Boolean) {
        baseActivity.let {
            it.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(CreateCardActivity.EXTRA_RESULT, paymentMethodId)
                putExtra(CreateCardActivity.EXTRA_RESULT_SAVE_CARD, saveCard)
            })
            baseActivity.finish()
            closeKeyboard()
        }
    }



    companion object {
        /**
         * Stores the launcher under ARG_PREVIEW_LAUNCHER, where providePresenter reads it back.
         */
        fun newInstance(createCardPreviewLauncher: CreateCardPreviewLauncher): CreateCardFragment {
            return CreateCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, createCardPreviewLauncher)
                }
            }
        }
        const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
    }

}
