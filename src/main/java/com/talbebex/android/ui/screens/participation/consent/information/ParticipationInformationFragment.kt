/*
 * Shows a form of contact, date-of-birth, emergency-contact and address fields and passes the
 * filled-in data onward as an UpdateCustomerRecordRequest. The factory methods store a launcher in
 * the arguments, and providePresenter reads it back to build the presenter. onViewCreated hands
 * the edit fields to the presenter's form and wires focus colouring, the date picker and the next
 * button. The presenter then calls back to show the required fields, the location labels and the
 * button state. On next, the request goes to the hosting activity's listener when there is one,
 * otherwise to the view model shared with the grandparent fragment.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher
import com.talbebex.android.ui.screens.popups.DatePickerPopup
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationInformationFragment : BaseMvpFragment<ParticipationInformationPresenter>(),
    ParticipationInformationView {

    /**
     * Implemented by the hosting activity and picked up in onAttach; whether it is present decides
     * where cancel and next are routed.
     */
    interface OnNextClickListener {
        fun onParticipationInformationNextClicked(updateCustomerRecordRequest: UpdateCustomerRecordRequest)
    }

    /**
     * Null when the activity does not implement the interface; the cancel button and
     * showNextScreen then fall back to participationConsentViewModel.
     */
    var nextClickListener: OnNextClickListener? = null

    /**
     * Assigned either in providePresenter or by the presenter binder's bind callback.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationInformationPresenter

    override val layoutId = R.layout.participation_consent_information_fragment

    // The view model is shared with the fragment two levels up
    val participationConsentViewModel by viewModels<ParticipationConsentViewModel>({
        // requireParentFragment throws when there is no parent, so reading this property fails
        // unless the fragment is nested under two fragments.
        requireParentFragment().requireParentFragment()
    })

    /**
     * Each lookup runs on first access and is then cached. requireView throws if it is read before
     * the view exists, and the cached reference outlives a destroyed and recreated view.
     */
    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { requireView().findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }
    val vNextButton by lazy { requireView().findViewById<RobotoButton>(R.id.next_button) }
    val vParticipationHeader by lazy { requireView().findViewById<RobotoTextView>(R.id.participation_header) }
    val vEmailAddress by lazy { requireView().findViewById<EditText>(R.id.emailAddress) }
    val vEmailAddressContainer by lazy { requireView().findViewById<LinearLayout>(R.id.emailAddressContainer) }
    val vDob by lazy { requireView().findViewById<EditText>(R.id.dob) }
    val vDobContainer by lazy { requireView().findViewById<LinearLayout>(R.id.dobContainer) }
    val vTelephone by lazy { requireView().findViewById<EditText>(R.id.telephone) }
    val vTelephoneContainer by lazy { requireView().findViewById<LinearLayout>(R.id.telephoneContainer) }
    val vEmergencyName by lazy { requireView().findViewById<EditText>(R.id.emergencyName) }
    val vEmergencyNameContainer by lazy { requireView().findViewById<LinearLayout>(R.id.emergencyNameContainer) }
    val vEmergencyRelationship by lazy { requireView().findViewById<EditText>(R.id.emergencyRelationship) }
    val vEmergencyRelationshipContainer by lazy { requireView().findViewById<LinearLayout>(R.id.emergencyRelationshipContainer) }
    val vEmergencyTelephone by lazy { requireView().findViewById<EditText>(R.id.emergencyTelephone) }
    val vEmergencyTelephoneContainer by lazy { requireView().findViewById<LinearLayout>(R.id.emergencyTelephoneContainer) }
    val vEmergencyEmailAddress by lazy { requireView().findViewById<EditText>(R.id.emergencyEmailAddress) }
    val vEmergencyEmailAddressContainer by lazy { requireView().findViewById<LinearLayout>(R.id.emergencyEmailAddressContainer) }
    val vAddressLine1 by lazy { requireView().findViewById<EditText>(R.id.address_line1) }
    val vAddressLine1Container by lazy { requireView().findViewById<LinearLayout>(R.id.address_line1_container) }
    val vAddressLine2 by lazy { requireView().findViewById<EditText>(R.id.address_line2) }
    val vAddressLine2Container by lazy { requireView().findViewById<LinearLayout>(R.id.address_line2_container) }
    val vAddressLine3 by lazy { requireView().findViewById<EditText>(R.id.address_line3) }
    val vAddressLine3Container by lazy { requireView().findViewById<LinearLayout>(R.id.address_line3_container) }
    val vAddressState by lazy { requireView().findViewById<EditText>(R.id.address_state) }
    val vAddressStateLabel by lazy { requireView().findViewById<RobotoTextView>(R.id.address_state_label) }
    val vAddressStateContainer by lazy { requireView().findViewById<LinearLayout>(R.id.address_state_container) }
    val vAddressZip by lazy { requireView().findViewById<EditText>(R.id.address_zip) }
    val vAddressZipLabel by lazy { requireView().findViewById<RobotoTextView>(R.id.address_zip_label) }
    val vAddressZipContainer by lazy { requireView().findViewById<LinearLayout>(R.id.address_zip_container) }

    /**
     * Guards with isInitialized so callers get null, not UninitializedPropertyAccessException,
     * before the presenter is created.
     */
    override val providePresenter: ParticipationInformationPresenter? get() {
        return if (::presenter.isInitialized) presenter else null
    }


    @ProvidePresenter
    override fun providePresenter(): ParticipationInformationPresenter {
        // A missing launcher argument throws NullPointerException here. Each safe cast yields null
        // unless the launcher is of that type, so only the matching constructor slots are filled.
        val previewLauncher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!!
        // Assigning the field here keeps onViewCreated's presenter calls pointed at the instance
        // Moxy receives.
        presenter = ParticipationInformationPresenter(
            previewLauncher as? CourseParticipationConsentLauncher,
            previewLauncher as? EventParticipationConsentLauncher,
            previewLauncher as? ProviderParticipationConsentLauncher,
            previewLauncher as? UserParticipationConsentLauncher
        )
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.participation_information_title)
        vToolbarLeft.text = getString(R.string.cancel)
        vToolbarRight.visible(false)
        // With an activity listener, cancel behaves as back navigation. Otherwise the shared view
        // model handles cancellation.
        vToolbarLeft.setOnClickListener {
            closeKeyboard()
            if (nextClickListener != null) {
                onBackPressed()
            }
            else {
                participationConsentViewModel?.cancel()
            }
        }

        // The arguments are positional, so initForm must receive these twelve fields in exactly
        // this order. It must also run before form is read below.
        presenter.initForm(
            vEmailAddress,
            vDob,
            vTelephone,
            vEmergencyName,
            vEmergencyRelationship,
            vEmergencyTelephone,
            vEmergencyEmailAddress,
            vAddressLine1,
            vAddressLine2,
            vAddressLine3,
            vAddressState,
            vAddressZip
        )
        // A focused control and a valid one both get the default colour and isActivated false.
        // Only an unfocused invalid control turns to the error colour with isActivated true. For
        // example, leaving an invalid field marks it red, and focusing it again clears the mark.
        presenter.form.onControlChangeFocus = { control, hasFocus, isValid ->
            when {
                hasFocus -> {
                    control.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    control.isActivated = false
                }
                isValid -> {
                    control.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.GCUIForeGroundDefault
                        )
                    )
                    control.isActivated = false
                }
                else -> {
                    control.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.GCUIError
                        )
                    )
                    control.isActivated = true
                }
            }
        }
        // The button starts disabled, and only updateNextButtonState re-enables it.
        vNextButton.isEnabled = false
        vNextButton.setOnClickListener {
            presenter.onNextClicked()
        }
        // The picker opens on a click as well as on gaining focus, so a tap on a field that
        // already has focus still opens it. Focus arriving by other means also opens it.
        vDob.setOnClickListener {
            presenter.showDobDatePicker()
        }
        vDob.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
              presenter.showDobDatePicker()
            }
        }
    }

    /**
     * Inserts the provider's name into the booking text shown as the header.
     */
    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vParticipationHeader.text = requireContext().getString(
            R.string.participation_information_booking_text,
            providerProfileDataModel.name
        )
    }

    /**
     * The state and zip wording comes from the location. Each hint copies its label so that an
     * empty field shows the same text.
     */
    override fun showProviderLocation(location: LocationDataModel) {

        vAddressStateLabel.text = requireContext().getString(location.getStateLabel())
        vAddressState.hint = vAddressStateLabel.text
        vAddressZipLabel.text = requireContext().getString(location.getZipLabel())
        vAddressZip.hint = vAddressZipLabel.text
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so an activity without the interface leaves the listener null rather than
        // crashing.
        nextClickListener = activity as? OnNextClickListener
    }

    /**
     * filterDate becomes the picker's starting date, and the chosen value comes back through
     * getDate.
     */
    override fun showDatePiker(filterDate: Long, request: Int) {
        val intent = Intent(context, DatePickerPopup::class.java)
        DatePickerPopup.args(filterDate).invoke(intent)
        getDate.launch(intent)
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. A cancelled result or missing data does nothing. If
     * EXTRA_DATE is absent, the current time is passed to setDobDate.
     */
    val getDate =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val calendar = Calendar.getInstance()
                val calendarTimeLong = data.getLongExtra(
                    "EXTRA_DATE", calendar.timeInMillis
                )
                presenter.setDobDate(calendarTimeLong)
            }
        }

    /**
     * A container is shown only if its key is in the list; any key not listed hides its field. The
     * single "address" key controls all five address containers together.
     */
    override fun showRequiredFields(requiredFields: List<String>) {
        vEmailAddressContainer.visible(requiredFields.contains("emailAddress"))
        vDobContainer.visible(requiredFields.contains("dob"))
        vTelephoneContainer.visible(requiredFields.contains("telephone"))
        vEmergencyNameContainer.visible(requiredFields.contains("emergencyName"))
        vEmergencyRelationshipContainer.visible(requiredFields.contains("emergencyRelationship"))
        vEmergencyTelephoneContainer.visible(requiredFields.contains("emergencyTelephone"))
        vEmergencyEmailAddressContainer.visible(requiredFields.contains("emergencyEmailAddress"))
        vAddressLine1Container.visible(requiredFields.contains("address"))
        vAddressLine2Container.visible(requiredFields.contains("address"))
        vAddressLine3Container.visible(requiredFields.contains("address"))
        vAddressStateContainer.visible(requiredFields.contains("address"))
        vAddressZipContainer.visible(requiredFields.contains("address"))
    }

    /**
     * The only place the next button is enabled after onViewCreated disables it.
     */
    override fun updateNextButtonState(isEnabled: Boolean) {
        vNextButton.isEnabled = isEnabled
    }

    /**
     * Exactly one receiver gets the request: the activity listener when set, otherwise the shared
     * view model, which saves it.
     */
    override fun showNextScreen(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        nextClickListener?.onParticipationInformationNextClicked(updateCustomerRecordRequest)
        if (nextClickListener == null) {
            participationConsentViewModel?.saveCustomerRecord(updateCustomerRecordRequest)
        }
    }

    /**
     * Every factory stores its launcher under the same key, and providePresenter tells the types
     * apart by casting.
     */
    companion object {

        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * For course launchers; the presenter receives it as its first constructor argument.
         */
        fun newInstance(previewLauncher: CourseParticipationConsentLauncher) =
            ParticipationInformationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }

        fun newInstance(previewLauncher: EventParticipationConsentLauncher) =
            ParticipationInformationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }

        fun newInstance(previewLauncher: ProviderParticipationConsentLauncher) =
            ParticipationInformationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                }
            }

        /**
         * For user launchers it returns only the arguments bundle, which the caller must attach to
         * the fragment itself.
         */
        fun bundle(previewLauncher: UserParticipationConsentLauncher): Bundle {
           val bundle = Bundle()
           bundle.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
           return bundle
        }

    }
}
