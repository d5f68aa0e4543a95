/*
 * Shows a participation waiver: its version, publish date and scrollable text, plus an optional
 * additional-information field, with Next enabled only when the terms box is checked and any form
 * is valid. The presenter is built from the launcher stored in the arguments, and it calls the
 * show* methods to fill the screen. On Next, the waiver id and typed text go to a host activity
 * that implements OnNextClickListener. When there is no such activity, they go to the
 * ParticipationConsentViewModel shared with the grandparent fragment, and Cancel follows the same
 * split. View lookups are lazy and need requireView, so they only work once the view exists.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationWaiverFragment : BaseMvpFragment<ParticipationWaiverPresenter>(),
    ParticipationWaiverView {

    /**
     * Set either by providePresenter() or by Moxy's binder, so it may be unset early in the
     * lifecycle.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationWaiverPresenter

    // Shared with the consent flow hosted by the grandparent fragment
    val participationConsentViewModel: ParticipationConsentViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    /**
     * Gives null instead of throwing UninitializedPropertyAccessException when the presenter is
     * read before it has been assigned.
     */
    override val providePresenter: ParticipationWaiverPresenter? get() =
        if (::presenter.isInitialized) presenter else null

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Builds only an arguments Bundle for a user launcher; unlike the newInstance overloads,
         * the caller must attach it to a fragment.
         */
        fun bundle(previewLauncher: UserParticipationConsentLauncher): Bundle {
            return Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        /**
         * The three newInstance overloads all store their launcher under the same key, so
         * providePresenter can recover it whatever its type.
         */
        fun newInstance(previewLauncher: CourseParticipationConsentLauncher): ParticipationWaiverFragment {
            val fragment = ParticipationWaiverFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            return fragment
        }

        fun newInstance(previewLauncher: EventParticipationConsentLauncher): ParticipationWaiverFragment {
            val fragment = ParticipationWaiverFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            return fragment
        }

        fun newInstance(previewLauncher: ProviderParticipationConsentLauncher): ParticipationWaiverFragment {
            val fragment = ParticipationWaiverFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
            return fragment
        }
    }

    override val layoutId: Int = R.layout.participation_consent_waiver_fragment

    @ProvidePresenter
    override fun providePresenter(): ParticipationWaiverPresenter {
        // Reads the arguments supplied by one of the factory methods in the companion object.
        val bundle = args
        // The !! throws NullPointerException when no launcher was stored under
        // ARG_PREVIEW_LAUNCHER.
        val previewLauncher: Parcelable = bundle.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!!
        // Each as? gives null unless the launcher has that type, so the presenter gets the
        // launcher in the matching slot and null in the rest.
        presenter = ParticipationWaiverPresenter(
            previewLauncher as? CourseParticipationConsentLauncher,
            previewLauncher as? EventParticipationConsentLauncher,
            previewLauncher as? ProviderParticipationConsentLauncher,
            previewLauncher as? UserParticipationConsentLauncher
        )
        return presenter
    }

    /**
     * Stays null until showAdditionalInformation runs; while null, Next depends only on the terms
     * checkbox.
     */
    var form: Form? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned in onAttach; its presence decides whether Cancel and Next talk to the host activity
     * or to the shared view model.
     */
    var nextClickListener: OnNextClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(vToolbar) {
            setupToolbar(this, R.string.participation_information_title)
        }
        with(vToolbarLeft) {
            text = getString(R.string.cancel)
        }
        with(vToolbarRight) {
            visible(false)
        }

        with(vToolbarLeft) {
            setOnClickListener {
                closeKeyboard()
                // With a host listener, Cancel acts as Back; otherwise it cancels the whole
                // consent flow through the shared view model.
                if (nextClickListener != null) onBackPressed() else participationConsentViewModel.cancel()
            }
        }
        with(vNextButton) {
            setOnClickListener {
                onNextClicked()
            }
            // Starts disabled, because the terms box has not been ticked yet.
            isEnabled = false
        }

        with(vAgreeToTerms) {
            setOnClickListener {
                // Toggles the state by hand, then recomputes Next. For example, checked with no
                // form gives true && true, so Next is enabled; checked with an invalid form gives
                // false, so it stays disabled.
                setIsChecked(!isChecked)
                val checkBoxCheck: Boolean = vAgreeToTerms.isChecked
                vNextButton.isEnabled = (form?.isValid() ?: true) && checkBoxCheck
            }
        }
    }

    /**
     * Clearing the disposables stops the validity subscription made in showAdditionalInformation
     * from touching views after the fragment is gone.
     */
    override fun onDestroy() {
        form?.finalize()
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Only fills the header text; showHeader controls whether it is visible.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vParticipationHeader.text = requireContext().getString(
            R.string.participation_information_booking_text,
            providerProfileDataModel.name
        )
    }


    override fun showHeader() {
        vParticipationHeader.visible(true)
    }

    override fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel) {
        vWaiverVersion.text = participationWaiverModel.versionName
        // A null publish date leaves the field as an empty string instead of a formatted label.
        vWaiverPublished.text = participationWaiverModel.getPublishedAtDate()?.let {
            requireContext().getString(
                R.string.participation_information_waiver_published,
                it.regionalFormat(
                    requireContext()
                ))
        } ?: ""
        vWaiverText.text = participationWaiverModel.waiverText
        // Lets the long waiver text scroll inside its own TextView.
        vWaiverText.movementMethod = ScrollingMovementMethod()
    }

    override fun showAdditionalInformation(additionalInformationTitle: String) {
        vAdditionalInformationContainer.visible(true)
        vAdditionalInformationTitle.text = additionalInformationTitle

        // The key "additionalInformation" must match the lookup in onNextClicked, or the typed
        // text is never read.
        val controls = mapOf(
            "additionalInformation" to FormControl(vAdditionalInformation, null, emptyList())
        )

        form = Form(controls)

        // A focused field shows the default colour and is not activated. An unfocused invalid
        // field turns the error colour and is activated. Any other case returns to the default.
        form!!.onControlChangeFocus = { field, hasFocus, isValid ->
            if (hasFocus) {
                field.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.GCUIForeGroundDefault
                    )
                )
                field.isActivated = false
            } else if (!isValid) {
                field.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIError))
                field.isActivated = true
            } else {
                field.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.GCUIForeGroundDefault
                    )
                )
                field.isActivated = false
            }
        }
        // Re-evaluates Next on every validity change, so typing into the field enables or disables
        // it without a checkbox tap.
        compositeDisposable.add(
            form!!.isValidChanges()
                .subscribe { _ ->
                    vNextButton.isEnabled = form!!.isValid() && vAgreeToTerms.isChecked
                }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so an activity that does not implement the interface leaves the listener
        // null.
        nextClickListener = activity as? OnNextClickListener
    }

    private fun onNextClicked() {
        // Does nothing until the presenter has loaded a waiver model, so an early tap sends no id.
        if (presenter.participationWaiverModel != null) {
            val waiverId: Long = presenter.participationWaiverModel!!.id

            // Null when no form was created, meaning additional information was never requested.
            val additionalInformation = form?.get("additionalInformation")?.value as String?

            nextClickListener?.onParticipationWaiverNextClicked(waiverId, additionalInformation)
            // The listener and view-model paths are exclusive: the view model is used only when
            // there is no host listener.
            if (nextClickListener == null) participationConsentViewModel.saveParticipationWaiver(
                waiverId,
                additionalInformation
            )
        }
    }

    /**
     * Implemented by a host activity that handles the waiver result itself, instead of the shared
     * consent view model.
     */
    interface OnNextClickListener {
        fun onParticipationWaiverNextClicked(waiverId: Long, additionalInformation: String?)
    }

    /**
     * Each view is looked up on first access and then cached; an access before the view exists
     * throws from requireView.
     */
    val vToolbar by lazy {
        requireView().findViewById<Toolbar>(R.id.toolbar)
    }
    val vToolbarLeft by lazy {
        requireView().findViewById<RobotoButton>(R.id.toolbar_action_left)
    }
    val vToolbarRight by lazy {
        requireView().findViewById<RobotoButton>(R.id.toolbar_action_right)
    }
    val vProgress by lazy {
        requireView().findViewById<ProgressView>(R.id.progress)
    }
    val vNextButton by lazy {
        requireView().findViewById<RobotoButton>(R.id.next_button)
    }

    val vParticipationHeader by lazy {
        requireView().findViewById<RobotoTextView>(R.id.participation_header)
    }

    val vWaiverVersion by lazy {
        requireView().findViewById<RobotoTextView>(R.id.participation_waiver_version)
    }
    val vWaiverPublished by lazy {
        requireView().findViewById<RobotoTextView>(R.id.participation_waiver_published)
    }
    val vWaiverText by lazy {
        requireView().findViewById<RobotoTextView>(R.id.participation_waiver_text)
    }
    val vAdditionalInformationContainer by lazy {
        requireView().findViewById<LinearLayout>(R.id.additional_information_container)
    }
    val vAdditionalInformationTitle by lazy {
        requireView().findViewById<RobotoTextView>(R.id.additional_information_title)
    }
    val vAdditionalInformation by lazy {
        requireView().findViewById<EditText>(R.id.additional_information)
    }
    val vAgreeToTerms by lazy {
        requireView().findViewById<CircularCheckBox>(R.id.agree_to_terms)
    }
}
