/*
 * Shows one participant's consent form inside a nested booking flow and connects its inputs to a
 * per-position view model. Each text edit, checkbox change or picked date of birth is sent to that
 * view model, and validation runs again after every change. The view model's validity LiveData
 * then sets the error state on the input layouts and enables or disables the next button. The view
 * model is built from two shared view models: the booking-process one, owned three fragment levels
 * up, and the container one, owned by the direct parent. The form's position comes from the
 * ConsentFormLauncher argument.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.consentform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.LocaleUtils
import com.talbebex.android.base.utils.convertToDateString
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.databinding.ParticipantsConsentFormNewFragmentBinding
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.component.NewForm
import com.talbebex.android.ui.screens.participation.new_booking_flow.formscontainter.ContainerConsentFormNewViewModel
import com.talbebex.android.ui.screens.popups.DatePickerPopup
import java.util.Calendar
import java.util.Locale

class ParticipantsConsentFormNewFragment :
    Fragment(R.layout.participants_consent_form_new_fragment) {

    var form: NewForm? = null

    /**
     * Scoped to the fragment three levels up, so every form under that ancestor gets the same
     * instance. Each requireParentFragment throws IllegalStateException if the nesting is
     * shallower than three levels.
     */
    val eventBookingProcessViewModel: EventBookingProcessViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() }
    )

    /**
     * Scoped to the direct parent, so the toolbar's back call here reaches the same container that
     * hosts this form.
     */
    private val containerViewModel: ContainerConsentFormNewViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * The factory runs lazily on first access, which is the binding assignment in onViewCreated.
     * The !! throws if the arguments lack a launcher under PREVIEW_LAUNCHER, which newInstance
     * always supplies.
     */
    val viewModel: ParticipantsConsentFormNewViewModel by viewModels(
        factoryProducer = {
            val consentFormLauncher: ConsentFormLauncher =
                requireArguments().getParcelable<ConsentFormLauncher>(PREVIEW_LAUNCHER)!!
            val position = consentFormLauncher.position
            ParticipantsConsentFormNewViewModel.Factory(
                eventBookingProcessViewModel,
                containerViewModel,
                position,
                application = requireActivity().application
            )
        }
    )
    /**
     * Set in onViewCreated and cleared in onDestroyView, which is why every access goes through ?.
     * calls.
     */
    private var binding: ParticipantsConsentFormNewFragmentBinding? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. Launching it later only needs this launcher.
     */
    val getDate: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data

            if (it.resultCode == Activity.RESULT_OK && data != null) {
                val calendarSelected = Calendar.getInstance()
                // If the result has no EXTRA_DATE, the default is the current time, so the date of
                // birth becomes today.
                calendarSelected.timeInMillis =
                    data.getLongExtra("EXTRA_DATE", calendarSelected.timeInMillis)
                val dobDate =
                    DateUtils.createFrom(calendarSelected.timeInMillis)
                viewModel.onDobChanged(dobDate.convertToDateString())
                // Validation runs again so isDobValid and the next button reflect the new date.
                viewModel.validateInputs()
            }
        }


    /**
     * The binding must be bound before the setup calls, because each of them only acts through
     * binding?. viewModel.start() runs last, once every observer and listener is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ParticipantsConsentFormNewFragmentBinding.bind(view)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this.viewLifecycleOwner
        toolbarSetUp()
        listenersSetUp()
        observersSetUp()
        validationObserver()
        viewModel.start()
    }

    /**
     * Pairs each validity LiveData with its input layout. Only true clears the error; false and
     * null both show it.
     */
    private fun validationObserver() {
        listOf(
            viewModel.isEmailValid to binding?.emailAddressLayout,
            viewModel.isDobValid to binding?.dobLayout,
            viewModel.isTelephoneValid to binding?.telephoneLayout,
            viewModel.isEmergencyNameValid to binding?.emergencyNameLayout,
            viewModel.isEmergencyRelationshipValid to binding?.emergencyRelationshipLayout,
            viewModel.isEmergencyEmailValid to binding?.emergencyEmailAddressLayout,
            viewModel.isEmergencyTelephoneValid to binding?.emergencyTelephoneLayout,
            viewModel.isAddressLine1Valid to binding?.addressLine1Layout,
            viewModel.isAddressZipValid to binding?.addressZipLayout,
            viewModel.isQuestionnaireEmailValid to binding?.questionarieEmailAddressLayout,
        ).forEach { (validData, layout) ->
            validData.observe(viewLifecycleOwner) { isValidData ->
                if (isValidData == true) {
                    layout?.isErrorEnabled = false
                    layout?.error = null
                } else {
                    layout?.isErrorEnabled = true
                    // A single space keeps the layout in its error state without showing message
                    // text. An empty string or null would clear the error instead.
                    layout?.error = " "
                }
            }
        }
        viewModel.isNextButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding?.nextButton?.isEnabled = isEnabled
        }
    }

    /**
     * Re-setting year, month and day from the calendar itself leaves it at the current moment, so
     * the picker opens on today.
     */
    private fun showDobDatePicker() {
        val dobCalendar = Calendar.getInstance().apply {
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }
        // The maximum is the current time minus one day. Today and future dates cannot be picked.
        val max = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.DAY_OF_MONTH, -1)
        }.timeInMillis

        val intent = Intent(
            context,
            DatePickerPopup::class.java
        )
        // Each call returns a function, which is applied to the intent to add its extras before
        // launch.
        DatePickerPopup.args(dobCalendar.timeInMillis).invoke(intent)
        DatePickerPopup.maxDate(max).invoke(intent)
        getDate.launch(intent)
    }

    private fun toolbarSetUp() {
        // The position is read from the arguments again when the button is tapped, so the
        // container knows which form to step back from.
        binding?.materialToolbar?.setNavigationOnClickListener {
            val consentFormLauncher: ConsentFormLauncher =
                requireArguments().getParcelable<ConsentFormLauncher>(PREVIEW_LAUNCHER)!!
            val position = consentFormLauncher.position
            containerViewModel.back(position)
        }
        viewModel.getProfileName().observe(viewLifecycleOwner) {
            binding?.materialToolbar?.title = it
        }
    }

    private fun observersSetUp() {
        // Runs on every emission, so the requirement model, the external URL and both address
        // hints are refreshed together.
        viewModel.consentRequirementModel.observe(viewLifecycleOwner) {
            binding?.apply {
                setRequirementModel(it)
                // Only a non-null URL is passed on; an empty one is ignored inside setExternalUrl.
                it?.participationQuestionnaireExternalFormUrl?.let { url ->
                    setExternalUrl(url)
                }
            }
            val userCountry = LocaleUtils.getLocale(context).country
            // Compares the lowercased locale country with the country-code string resources. The
            // GB and IE codes get the county hint; any other country gets the state hint.
            binding?.addressStateLayout?.apply {
                hint = getString(
                    if (userCountry.lowercase(Locale.getDefault()) in listOf(
                            getString(R.string.country_code_gb),
                            getString(R.string.country_code_ie)
                        )
                    )
                        R.string.participation_information_address_county
                    else R.string.participation_information_address_state
                )
            }
            // The AU code is also in this list, so an AU locale shows the state hint with the
            // postcode hint. GB and IE show county with postcode, and all other countries show
            // state with zip.
            binding?.addressZipLayout?.apply {
                hint = getString(
                    if (userCountry.lowercase(Locale.getDefault()) in listOf(
                            getString(R.string.country_code_gb),
                            getString(R.string.country_code_ie),
                            getString(R.string.country_code_au)
                        )
                    ) R.string.participation_information_address_postcode
                    else R.string.participation_information_address_zip
                )
            }
        }
        viewModel.participationWaiverModelData.observe(viewLifecycleOwner) {
            binding?.participationWaiverVersion?.setText(it?.versionName)
            val publishedDate = it?.getPublishedAtDate()?.regionalFormat(requireContext())
            binding?.participationWaiverText?.setText(it?.waiverText)
            // A missing published date leaves the field empty instead of filling the template with
            // no date.
            binding?.participationWaiverPublished?.setText(
                if (publishedDate == null) "" else requireContext().getString(
                    R.string.participation_information_waiver_published,
                    publishedDate
                )
            )
        }
        // The provider name fills two separate templates, the consent notice and the questionnaire
        // request.
        viewModel.providerName.observe(viewLifecycleOwner) {
            binding?.tvBusinessName?.text =
                getString(R.string.participation_information_consent_required_info, it)
            binding?.participationQuestionnaireRequested?.text =
                getString(R.string.participation_information_questionnaire_requested, it)
        }
    }

    private fun listenersSetUp() {
        // Both a click and gaining focus open the picker, so reaching the field by focus alone
        // also shows the date dialog.
        binding?.dob?.setOnClickListener {
            showDobDatePicker()
        }
        binding?.dob?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDobDatePicker()
            }
        }
        binding?.apply {
            // Attaches one TextWatcher per field. In onTextChanged the when compares the watched
            // field against each binding property to choose the matching setter.
            listOf(
                emailAddress,
                telephone,
                emergencyTelephone,
                emergencyName,
                emergencyRelationship,
                emergencyEmailAddress,
                addressLine1,
                addressLine2,
                addressLine3,
                addressState,
                addressZip,
                questionarieEmailAddress,
                additionalInformation
            ).forEach { field ->
                field.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // Do nothing
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                        // viewModel here is the binding's view model
                        when (field) {
                            emailAddress -> {
                                viewModel?.onEmailChanged(s.toString())
                            }

                            telephone -> {
                                viewModel?.onTelephoneChanged(s.toString())
                            }

                            emergencyTelephone -> {
                                viewModel?.onEmergencyTelephoneChanged(s.toString())
                            }

                            emergencyName -> {
                                viewModel?.onEmergencyNameChanged(s.toString())
                            }

                            emergencyRelationship -> {
                                viewModel?.onEmergencyRelationshipChanged(s.toString())
                            }

                            emergencyEmailAddress -> {
                                viewModel?.onEmergencyEmailChanged(s.toString())
                            }

                            addressLine1 -> {
                                viewModel?.onAddressLine1Changed(s.toString())
                            }

                            addressLine2 -> {
                                viewModel?.onAddressLine2Changed(s.toString())
                            }

                            addressLine3 -> {
                                viewModel?.onAddressLine3Changed(s.toString())
                            }

                            addressState -> {
                                viewModel?.onAddressStateChanged(s.toString())
                            }

                            addressZip -> {
                                viewModel?.onAddressZipChanged(s.toString())
                            }

                            questionarieEmailAddress -> {
                                viewModel?.onQuestionnaireEmailChanged(s.toString())
                            }

                            additionalInformation -> {
                                viewModel?.onAdditionalInfoChanged(s.toString())
                            }
                        }
                        // Validation runs after every keystroke in any listed field, including
                        // optional ones like addressLine2, so the next button state always matches
                        // the current text.
                        viewModel?.validateInputs()

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Do nothing
                    }

                })
            }
        }
        // Toggling the terms checkbox updates the view model, then runs validation like the text
        // fields do.
        binding?.agreeToTerms?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onAgreeTermChanged(isChecked)
            viewModel.validateInputs()
        }
        binding?.consentParticipationQuestionnairePdfDownload?.setOnClickListener {
            downloadParticipationQuestionnaire()
        }
    }

    private fun downloadParticipationQuestionnaire() {
        // The download URI is read from the current requirement model value. If no model or URI
        // has arrived yet, tapping does nothing.
        val fileUrl = viewModel.consentRequirementModel.value?.participationQuestionnaireDownloadURI
        if (fileUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW);
            intent.data = Uri.parse(fileUrl)
            startActivity(intent);
        }

    }

    /**
     * An empty URL is skipped, so any text and click listener already set on the view stay as they
     * were.
     */
    private fun setExternalUrl(url: String) {
        if (url.isNotEmpty()) {
            binding?.participationQuestionnaireExternalFormUrl?.setText(url)
            binding?.participationQuestionnaireExternalFormUrl?.setOnClickListener {
                showExternalUrl(Uri.parse(url))
            }
        }
    }

    /**
     * Opens the URL with an ACTION_VIEW intent started from the host activity.
     */
    private fun showExternalUrl(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, url)
        requireActivity().startActivity(intent)
    }

    /**
     * Removes the root's child views and drops the binding, so nothing from the destroyed view is
     * kept while the fragment object lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.root as ViewGroup).removeAllViews()
        binding = null
    }

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"
        /**
         * The only place shown that stores the launcher under PREVIEW_LAUNCHER, which both the
         * view model factory and the toolbar handler read back with !!.
         */
        fun newInstance(launcher: ConsentFormLauncher) =
            ParticipantsConsentFormNewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PREVIEW_LAUNCHER, launcher)
                }
            }
    }
}
