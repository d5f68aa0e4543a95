/*
 * Shows the questionnaire step of a participation consent flow. The presenter is built from a
 * launcher Parcelable kept in the fragment arguments. The presenter drives the view methods, which
 * fill in the provider texts and toggle the header, progress, download and external-form sections.
 * An email field is checked by a Form, and its validity and text decide whether the next button is
 * enabled and what it says. On next, the typed email goes to the presenter, which calls back
 * showNextScreen. Navigation then goes to the hosting activity if it implements
 * OnNextClickListener, or otherwise to the ParticipationConsentViewModel shared with the consent
 * flow.
 */
package com.talbebex.android.ui.screens.participation.consent.questionnaire

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationQuestionnaireFragment : BaseMvpFragment<ParticipationQuestionnairePresenter>(), ParticipationQuestionnaireView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationQuestionnairePresenter

    /**
     * Returns null until the presenter has been assigned, by injection or by providePresenter, so
     * it can be read before either has run without throwing.
     */
    override val providePresenter: ParticipationQuestionnairePresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): ParticipationQuestionnairePresenter {
        // Read as a plain Parcelable because any of the four launcher types may be stored under
        // ARG_PREVIEW_LAUNCHER.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)

        // Each safe cast gives the launcher only when it has that type, so an
        // EventParticipationConsentLauncher yields (null, launcher, null, null).
        presenter = ParticipationQuestionnairePresenter(
            launcher as? CourseParticipationConsentLauncher,
            launcher as? EventParticipationConsentLauncher,
            launcher as? ProviderParticipationConsentLauncher,
            launcher as? UserParticipationConsentLauncher
        )
        return presenter
    }

    lateinit var form: Form

    companion object {
        /**
         * Returns only the arguments Bundle, not a fragment, for callers that create the fragment
         * themselves.
         */
        fun bundle(previewLauncher: UserParticipationConsentLauncher) = Bundle().apply {
            putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun newInstance(previewLauncher: CourseParticipationConsentLauncher) = ParticipationQuestionnaireFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun newInstance(previewLauncher: EventParticipationConsentLauncher) = ParticipationQuestionnaireFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun newInstance(previewLauncher: ProviderParticipationConsentLauncher) = ParticipationQuestionnaireFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
    }

    override val layoutId: Int = R.layout.participation_consent_questionnaire_fragment

    // Shared with the consent flow hosted two fragments up
    val participationConsentViewModel: ParticipationConsentViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    /**
     * Each view is looked up through requireView on first access and then kept, so the first
     * access must come after the view exists.
     */
    val vToolbar: Toolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vProgress: ProgressView by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vNextButton: RobotoButton by lazy { requireView().findViewById<RobotoButton>(R.id.next_button) }
    val vParticipationHeader: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.participation_header) }
    val vParticipationQuestionnaireRequested: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.participation_questionnaire_requested) }
    val vEmailAddress: EditText by lazy { requireView().findViewById<EditText>(R.id.emailAddress) }
    val vParticipationQuestionnaireDownloadContainer: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.participation_questionnaire_download_container) }
    val vParticipationQuestionnaireDownload: ImageView by lazy { requireView().findViewById<ImageView>(R.id.participation_questionnaire_download) }
    val vParticipationQuestionnaireExternalFormContainer: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.participation_questionnaire_external_form_container) }
    val vParticipationQuestionnaireExternalFormUrl: RobotoTextView by lazy { requireView().findViewById<RobotoTextView>(R.id.participation_questionnaire_external_form_url) }

    /**
     * Holds the Form subscriptions made in initForm and is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.participation_information_title)
        vToolbarLeft.text = getString(R.string.cancel)
        vToolbarRight.visible(false)
        // When the activity implements OnNextClickListener, cancel acts as a back press; otherwise
        // it cancels the shared consent flow.
        vToolbarLeft.setOnClickListener {
            closeKeyboard()
            if (nextClickListener != null) {
                onBackPressed()
            } else {
                participationConsentViewModel?.cancel()
            }
        }
        // The button is enabled or disabled by updateNextButtonState, which follows form validity.
        vNextButton.setOnClickListener { onNextClicked() }
        vParticipationQuestionnaireDownload.setOnClickListener { presenter.downloadParticipationQuestionnaire() }
        vParticipationQuestionnaireExternalFormUrl.setOnClickListener { presenter.openExternalFormUrl() }
        // Must run after the listeners above, because it assigns form, which onNextClicked and
        // onDestroy read.
        initForm()
    }

    override fun onDestroy() {
        // The form is finalized before its subscriptions are disposed.
        form.finalize()
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vParticipationHeader.text = requireContext().getString(
            R.string.participation_information_booking_text,
            providerProfileDataModel.name
        )

        vParticipationQuestionnaireRequested.text = requireContext().getString(
            R.string.participation_information_questionnaire_requested,
            providerProfileDataModel.name
        )
    }

    override fun showHeader(show: Boolean) {
        vParticipationHeader.visible(show)
    }

    /**
     * Only visibility depends on the Uri; the download icon's click goes to the presenter, which
     * produces the share intent.
     */
    override fun showDownloadUrl(url: Uri?) {
        vParticipationQuestionnaireDownloadContainer.visible(url != null)
    }

    /**
     * A null Uri hides the container and clears the link text.
     */
    override fun showExternalFormUrl(url: Uri?) {
        vParticipationQuestionnaireExternalFormContainer.visible(url != null)
        vParticipationQuestionnaireExternalFormUrl.text = url?.toString()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    /**
     * Exactly one navigation path runs: the activity listener if present, otherwise the shared
     * view model's next.
     */
    override fun showNextScreen() {
        closeKeyboard()
        nextClickListener?.onParticipationQuestionnaireNextClicked()
        if (nextClickListener == null) {
            participationConsentViewModel?.next()
        }
    }

    /**
     * Starts the intent built by the presenter through the host activity.
     */
    override fun shareQuestionnaire(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    override fun openExternalFormUrl(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves nextClickListener null for activities that do not implement the
        // interface, and that switches both cancel and next to the shared view model.
        nextClickListener = requireActivity() as? OnNextClickListener
    }

    var nextClickListener: OnNextClickListener? = null

    private fun onNextClicked() {
        // The field's value is passed to the presenter as is, including null or blank, so the
        // presenter decides what an empty email means.
        val emailAddress = form.get("emailAddress")?.value as String?
        presenter.nextScreen(emailAddress)
    }

    /**
     * Lets the host activity take over navigation: next is forwarded to it, and cancel becomes a
     * back press.
     */
    interface OnNextClickListener {
        fun onParticipationQuestionnaireNextClicked()
    }

    private fun initForm() {
        val fields = mapOf("emailAddress" to FormControl(vEmailAddress, null, listOf(EmailValidator())))

        form = Form(fields)
        // A focused or empty field gets the default color and isActivated false. Every other case
        // the Form reports, meaning an unfocused field with text, gets the error color and
        // isActivated true.
        form.onControlChangeFocus = { control, hasFocus, isEmpty ->
            when {
                hasFocus -> {
                    control.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIForeGroundDefault))
                    control.isActivated = false
                }
                isEmpty -> {
                    control.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIForeGroundDefault))
                    control.isActivated = false
                }
                else -> {
                    control.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIError))
                    control.isActivated = true
                }
            }
        }

        // Every validity emission re-syncs the next button's enabled state with form.isValid.
        compositeDisposable.add(form.isValidChanges().subscribe {
            updateNextButtonState()
        })

        // The emailAddress control was registered just above, so the non-null assertion has a
        // control to read. Each value change refreshes the button label.
        compositeDisposable.add(form.get("emailAddress")?.valueChanges!!.subscribe {
            val emailAddress = form.get("emailAddress")?.value as String?
            updateNextButtonText(emailAddress)
        })
    }

    private fun updateNextButtonState() {
        vNextButton.isEnabled = form.isValid
    }

    /**
     * A blank or null email keeps the plain next label. Typing even one character, for example
     * "a", switches the button to the send-questionnaire label.
     */
    private fun updateNextButtonText(emailAddress: String?) {
        if (emailAddress.isNullOrBlank()) {
            vNextButton.text = requireContext().getString(R.string.participation_information_next)
        } else {
            vNextButton.text = requireContext().getString(R.string.participation_information_questionnaire_send)
        }
    }
}
