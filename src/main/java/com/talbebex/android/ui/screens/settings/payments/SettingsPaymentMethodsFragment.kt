/*
 * Shows the user's saved payment cards in a list and turns taps into presenter calls, while the
 * presenter updates the screen through the view methods below. Setup in onViewCreated must run
 * before any of those methods, because they cast the list adapter that it installs. Card rows and
 * the add-card entry report through the adapter listener, and the toolbar's right button toggles
 * edit mode.
 */
package com.talbebex.android.ui.screens.settings.payments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.ui.screens.card.CreateCardActivity
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsPaymentMethodsFragment : BaseMvpFragment<SettingsPaymentMethodsPresenter>(), SettingsPaymentMethodsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsPaymentMethodsPresenter

    override val layoutId = R.layout.settings_payment_fragment

    /**
     * Each view is found on first access and then cached for this fragment instance; view!! throws
     * if that first access happens while the fragment has no view.
     */
    val vList by lazy {view!!.findViewById<RecyclerView>(R.id.payment_rv_cards)}
    val vToolbar by lazy {view!!.findViewById<Toolbar>(R.id.toolbar)}
    val vBackToolbar by lazy {view!!.findViewById<ImageView>(R.id.toolbar_back)}
    val vToolbarLeft by lazy {view!!.findViewById<RobotoButton>(R.id.toolbar_action_left)}
    val vToolbarRight by lazy {view!!.findViewById<RobotoButton>(R.id.toolbar_action_right)}
    val vProgress by lazy {view!!.findViewById<ProgressView>(R.id.progress)}

    // Null until the presenter has been injected or provided
    override val providePresenter: SettingsPaymentMethodsPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    /**
     * Creates the presenter and also stores it in the field, so the providePresenter property
     * stops returning null from then on.
     */
    @ProvidePresenter
    override fun providePresenter(): SettingsPaymentMethodsPresenter {
        presenter = SettingsPaymentMethodsPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.payment_title) {onBackPressed()}
        vToolbarLeft.visible(false)
        vBackToolbar.visible(true)
        // The label starts as Edit, and showEditMode later switches it between Edit and Done.
        vToolbarRight.setText(R.string.edit)

        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = SettingsCardsAdapter(context, object : SettingsCardsAdapter.PaymentSettingsFragmentListener {

            override fun onDeleteCard(paymentCardDataModel: PaymentCardDataModel?) {
                // A null card is dropped here, so the presenter only receives an actual card to
                // delete.
                paymentCardDataModel?.apply { presenter.onDeleteCard(this) }
            }

            override fun onNewCard() {
                presenter.onNewCardClicked()
            }
        }, vList)

        // Each tap flips the presenter's edit flag, and the presenter answers with showEditMode.
        vToolbarRight.setOnClickListener {
            presenter.onEditClicked()
        }
    }

    override fun showCards(list: List<PaymentCardDataModel>) {
        (vList.adapter as SettingsCardsAdapter).setData(list)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun handleActivityBackPressed(): Boolean {
        // Pops the back stack itself and returns true, which reports the back press as handled.
        fragmentManager?.popBackStack()
        return true
    }

    override fun showEditMode(editMode: Boolean) {
        (vList.adapter as SettingsCardsAdapter).setIsEditMode(editMode)
        vToolbarRight.setText(if (editMode) R.string.done else R.string.edit)
    }

    /**
     * Opens CreateCardActivity from the host activity; requireActivity throws if the fragment is
     * detached.
     */
    override fun showCrateCardScreen() {
        requireActivity().startNewActivity(CreateCardActivity::class)
    }
}
