/*
 * Final confirmation screen of an on-demand object purchase, driven by a Moxy presenter built from
 * the launcher stored in the arguments. The presenter feeds data through the view callbacks, and
 * only the sponsored-promotion callback changes the UI, revealing a promotion block that starts
 * hidden. Clicks on the image, button, legal link and toolbar action go to the presenter, which
 * answers with a legal popup, an activity launch for the promotion, or closeWithSuccess. Closing
 * is handed to the host activity, which must implement OnDoneClickListener.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OnDemandObjectPurchaseResultFragment : BaseMvpFragment<OnDemandObjectPurchaseResultPresenter>(), OnDemandObjectPurchaseResultView {

    @Inject
    @InjectPresenter
    lateinit var presenter: OnDemandObjectPurchaseResultPresenter


    override val layoutId = R.layout.on_demand_object_purchase_result_fragment


    /**
     * Returns null until providePresenter has assigned the lateinit field, so callers must handle
     * that early case.
     */
    override val providePresenter: OnDemandObjectPurchaseResultPresenter? get() {
        return if (::presenter.isInitialized) presenter else null
    }

    @ProvidePresenter
    override fun providePresenter(): OnDemandObjectPurchaseResultPresenter {
        // The launcher argument is required. A missing entry throws on !!, and a Parcelable of
        // another type fails the cast.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as OnDemandObjectPurchaseResultLauncher
        presenter = OnDemandObjectPurchaseResultPresenter(launcher)
        return presenter
    }


    /**
     * All of these view lookups are lazy and go through requireView, so they are only valid from
     * onViewCreated onward.
     */
    val vToolbarTitle by lazy { requireView().findViewById<RobotoTextView>(R.id.toolbar_title) }
    val vToolbarBtnCancel by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_cancel) }
    val vPromotionContainer by lazy { requireView().findViewById<LinearLayout>(R.id.purchase_confirmation_promotion_container) }
    val vPromotionImage by lazy { requireView().findViewById<ImageView>(R.id.purchase_confirmation_promotion_image) }
    val vPromotionText by lazy { requireView().findViewById<RobotoTextView>(R.id.purchase_confirmation_promotion_text) }
    val vPromotionBtn by lazy { requireView().findViewById<RobotoButton>(R.id.purchase_confirmation_promotion_btn) }
    val vPromotionInfo by lazy { requireView().findViewById<RobotoTextView>(R.id.purchase_confirmation_promotion_info) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbarTitle.setText(R.string.confirmation)
        vToolbarBtnCancel.setOnClickListener { presenter.onDoneClick() }

        // The promotion block and its legal link stay hidden until showSponsoredPromotionView
        // reveals them.
        vPromotionContainer.visible(false)
        // The image and the button share one handler, so both lead to the same presenter action.
        vPromotionImage.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionBtn.setOnClickListener { presenter.onPromotionBtnClick() }
        vPromotionInfo.visible(false)
        // Bitwise OR keeps the existing paint flags and only adds underlining.
        vPromotionInfo.paintFlags = vPromotionInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        vPromotionInfo.setOnClickListener { presenter.onPromotionLegalInfoClick() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws at attach time if the host activity does not implement OnDoneClickListener.
        doneClickListener = activity as OnDoneClickListener
    }

    // --- OnDemandObjectPurchaseResultView ---

    override fun showOnDemandObject(onDemandObjectDataModel: OnDemandObjectDataModel) {
        // nothing
    }

    /**
     * Like showOnDemandObject, this callback leaves the UI unchanged.
     */
    override fun showOnDemandObjectPurchase(onDemandObjectPurchaseDataModel: OnDemandObjectPurchaseDataModel) {
        // nothing
    }

    override fun showSponsoredPromotionView(sponsoredPromotionViewData: SponsoredPromotionViewDataModel) {
        vPromotionContainer.visible(true)
        vPromotionText.text = sponsoredPromotionViewData.marketingText
        // Falls back to the promotions_visit string when the model carries no button text.
        vPromotionBtn.text = sponsoredPromotionViewData.buttonText ?: requireContext().getString(R.string.promotions_visit)
        // The legal link is shown only when the model reports legal text. Otherwise it stays
        // hidden, as set in onViewCreated.
        vPromotionInfo.visible(sponsoredPromotionViewData.hasLegalText)
        sponsoredPromotionViewData.image.prepare().into(vPromotionImage)
    }

    override fun showPromotionLegalInfo(legalInfo: String) {
        showSimplePopup(DefaultPopupPreviewLauncher(
            "Legal information",
            legalInfo,
            "OK"
        ))
    }

    override fun goToPromotionUrl(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    override fun closeWithSuccess() {
        // Relies on onAttach having set the listener. Calling this earlier throws
        // UninitializedPropertyAccessException.
        doneClickListener.onDoneClicked()
    }

    lateinit var doneClickListener: OnDoneClickListener

    interface OnDoneClickListener {
        fun onDoneClicked()
    }

    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        fun newInstance(
            launcher: OnDemandObjectPurchaseResultLauncher
        ) = OnDemandObjectPurchaseResultFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PREVIEW_LAUNCHER, launcher) }
        }
    }
}
