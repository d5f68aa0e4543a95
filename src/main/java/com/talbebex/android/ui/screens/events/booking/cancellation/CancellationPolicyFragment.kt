/*
 * Shows an event's cancellation policy and asks the user to agree to it. A
 * CancellationPolicyPreviewLauncher is parcelled into the arguments, and providePresenter reads it
 * back to build the presenter. The presenter then calls cancellationText to fill in the text
 * views. The agree and back buttons work in one of two modes, fixed in onAttach. If the host
 * activity implements OnAgreeClickListener, that listener is used; otherwise the
 * EventBookingProcessViewModel shared with the grandparent fragment moves the flow forward or
 * cancels it.
 */
package com.talbebex.android.ui.screens.events.booking.cancellation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CancellationPolicyFragment : BaseMvpFragment<CancellationPolicyPresenter>(), CancellationPolicyView {

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Builds the argument bundle that providePresenter needs, so instances should be created
         * through this or newInstance.
         */
        fun bundle(previewLauncher: CancellationPolicyPreviewLauncher): Bundle {
            return Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun newInstance(previewLauncher: CancellationPolicyPreviewLauncher): CancellationPolicyFragment {
            return CancellationPolicyFragment().apply {
                arguments = bundle(previewLauncher)
            }
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: CancellationPolicyPresenter

    var agreeClickListener: OnAgreeClickListener? = null

    // Shared with the booking process fragment two levels up
    val eventBookingProcessViewModel: EventBookingProcessViewModel? by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        }
    )

    /**
     * Each lookup needs the fragment's view to exist; view!! throws if accessed before
     * onViewCreated or after the view is destroyed.
     */
    val vCancellationText by lazy { view!!.findViewById<RobotoTextView>(R.id.fragment_cancellation_policy_text) }
    val vAgreeText by lazy { view!!.findViewById<RobotoTextView>(R.id.fragment_cancellation_policy_agree_text) }
    val vPolicyBtn by lazy { view!!.findViewById<RobotoTextView>(R.id.fragment_cancellation_policy_terms) }
    val vAggreeBtn by lazy { view!!.findViewById<RobotoButton>(R.id.fragment_cancellation_policy_agree) }

    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }

    /**
     * Yields null until providePresenter has assigned the lateinit field, which avoids an
     * UninitializedPropertyAccessException.
     */
    override val providePresenter: CancellationPolicyPresenter?
        get() = if (::presenter.isInitialized) {
            presenter
        } else {
            null
        }

    override val layoutId: Int = R.layout.fragment_cancellation_policy

    @ProvidePresenter
    override fun providePresenter(): CancellationPolicyPresenter {
        // Throws if the fragment was created without the bundle from bundle() or newInstance.
        val previewLauncher: CancellationPolicyPreviewLauncher = args.getParcelable(ARG_PREVIEW_LAUNCHER)!!
        presenter = CancellationPolicyPresenter(previewLauncher)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.book_a_place)
        vToolbarRight.visible(false)
        // With an activity listener, back simply pops this screen; inside the booking flow it
        // cancels the whole flow through the shared view model.
        vToolbarLeft.setOnClickListener {
            if (agreeClickListener != null) {
                onBackPressed()
            } else {
                eventBookingProcessViewModel?.cancel()
            }
        }
        vPolicyBtn.setOnClickListener {
            showWebViewSimplePopup(getString(R.string.terms_and_conditions_uri))
        }
        // Exactly one path runs: the activity listener if present, otherwise the view model's next
        // step.
        vAggreeBtn.setOnClickListener {
            agreeClickListener?.onCancellationPolicyAgreeClicked()
            if (agreeClickListener == null) {
                eventBookingProcessViewModel?.next()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast gives null when the activity does not implement the interface, which puts the
        // buttons into booking-flow mode.
        agreeClickListener = activity as? OnAgreeClickListener
    }

    override fun cancellationText(text: String, businessName: String) {
        // An empty business name hides the agreement line; otherwise the name fills both format
        // arguments of the string.
        if (businessName.isEmpty()) {
            vAgreeText.visibility = View.GONE
        } else {
            vAgreeText.visibility = View.VISIBLE
            vAgreeText.text = getString(R.string.booking_agree_policy_text, businessName, businessName)
        }
        // The placeholder is replaced even when the name is empty, so "Call <PROVIDER NAME>" with
        // name "Studio" becomes "Call Studio", and with "" becomes "Call ".
        vCancellationText.text = text.replace("<PROVIDER NAME>", businessName)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    interface OnAgreeClickListener {
        fun onCancellationPolicyAgreeClicked()
    }
}
