package com.talbebex.android.ui.screens.participation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.popups.DatePickerPopup
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Form screen for contact, emergency-contact and address fields. Validation lives in the
 * presenter; this class binds views and renders what the presenter reports.
 */
class ContactInformationFragment :
    BaseMvpFragment<ContactInformationPresenter>(),
    ContactInformationView
{
    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * The launcher goes into the arguments Bundle so it survives recreation. providePresenter
         * reads it back with !!, so a fragment built without this factory throws when its
         * presenter is created.
         */
        fun newInstance(launcher: ParticipationInformationLauncher) = ContactInformationFragment().also {
            it.arguments = Bundle().apply { putParcelable(PREVIEW_LAUNCHER, launcher) }
        }
    }
    override val layoutId: Int = R.layout.participation_contact_information_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: ContactInformationPresenter

    // Null until the presenter has been injected or provided.
    override val providePresenter: ContactInformationPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    // Assigns the field before returning it, so the providePresenter property above reports the
    // instance instead of null.
    @ProvidePresenter
    override fun providePresenter(): ContactInformationPresenter {
        presenter = ContactInformationPresenter(
            launcher = args.getParcelable(PREVIEW_LAUNCHER)!!
        )
        return presenter
    }

    // Every view below is looked up lazily through view!!, so touching one before the view exists
    // or after it is gone throws NullPointerException.
    val vProgress: ProgressView by lazy {
        view!!.findViewById<ProgressView>(R.id.progress).apply { }
    }

    val vToobar: Toolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.toolbar).apply { }
    }

    val vProviderName: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.provider_name).apply { }
    }

    val vSaveButton: RobotoButton by lazy {
        view!!.findViewById<RobotoButton>(R.id.save_button).apply {  }
    }

    val vEmailAddress: EditText by lazy {
        view!!.findViewById<EditText>(R.id.emailAddress).apply {  }
    }
    val vEmailAddressContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.emailAddressContainer).apply {  }
    }

    val vDob: EditText by lazy {
        view!!.findViewById<EditText>(R.id.dob).apply { }
    }
    val vDobContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.dobContainer).apply {  }
    }

    val vTelephone: EditText by lazy {
        view!!.findViewById<EditText>(R.id.telephone).apply {  }
    }
    val vTelephoneContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.telephoneContainer).apply {  }
    }

    val vEmergencyName: EditText by lazy {
        view!!.findViewById<EditText>(R.id.emergencyName).apply { }
    }
    val vEmergencyNameContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.emergencyNameContainer).apply {  }
    }

    val vEmergencyRelationship: EditText by lazy {
        view!!.findViewById<EditText>(R.id.emergencyRelationship).apply {  }
    }
    val vEmergencyRelationshipContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.emergencyRelationshipContainer).apply {  }
    }

    val vEmergencyTelephone: EditText by lazy {
        view!!.findViewById<EditText>(R.id.emergencyTelephone).apply {  }
    }
    val vEmergencyTelephoneContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.emergencyTelephoneContainer).apply {  }
    }

    val vEmergencyEmailAddress: EditText by lazy {
        view!!.findViewById<EditText>(R.id.emergencyEmailAddress).apply {  }
    }
    val vEmergencyEmailAddressContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.emergencyEmailAddressContainer).apply {  }
    }

    val vAddressLine1: EditText by lazy {
        view!!.findViewById<EditText>(R.id.address_line1).apply { }
    }
    val vAddressLine1Container: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.address_line1_container).apply {  }
    }

    val vAddressLine2: EditText by lazy {
        view!!.findViewById<EditText>(R.id.address_line2).apply { }
    }
    val vAddressLine2Container: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.address_line2_container).apply {  }
    }

    val vAddressLine3: EditText by lazy {
        view!!.findViewById<EditText>(R.id.address_line3).apply { }
    }
    val vAddressLine3Container: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.address_line3_container).apply {  }
    }

    val vAddressState: EditText by lazy {
        view!!.findViewById<EditText>(R.id.address_state).apply { }
    }
    val vAddressStateLabel: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.address_state_label).apply { }
    }
    val vAddressStateContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.address_state_container).apply { }
    }

    val vAddressZip: EditText by lazy {
        view!!.findViewById<EditText>(R.id.address_zip).apply { }
    }
    val vAddressZipLabel: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.address_zip_label).apply {  }
    }
    val vAddressZipContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.address_zip_container).apply {  }
    }

    // The twelve inputs are passed positionally, so their order must match the parameters of
    // presenter.initForm or fields get swapped.
    fun initForm() {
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

        // Only a required field that fails turns red. An invalid optional field is drawn like a
        // valid one. isActivated mirrors the error so state lists keyed on activated can follow
        // it.
        presenter.form.onControlChangeFocus = { field, isValid, isOptional ->
            if (isValid) {
                field.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIForeGroundDefault))
                field.isActivated = false;
            } else if (isOptional) {
                field.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIForeGroundDefault))
                field.isActivated = false;
            } else {
                field.setTextColor(ContextCompat.getColor(requireActivity(), R.color.GCUIError))
                field.isActivated = true
            }
        }

    }

    var dobValue: String? = null

    private val compositeDisposable = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToobar.setupToolbar(R.string.participation_information_title) { onBackPressed() }

        // Stays disabled until the presenter calls updateSaveButtonState.
        vSaveButton.isEnabled = false
        // Must run here, after the view exists, because it reads the lazy views.
        initForm()

        vSaveButton.setOnClickListener {
            presenter.onSaveClicked()
        }

        // The picker opens on both click and focus gain, so it appears whether a tap only moves
        // focus or also clicks.
        vDob.setOnClickListener {
            presenter.showDobDatePicker()
        }

        vDob.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                presenter.showDobDatePicker()
            }
        }


    }



    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
    }

    // Returns true to mark the back press as handled. The keyboard is closed before popping so it
    // does not stay over the previous screen.
    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    // stateLabel and zipLabel are string resource ids. Each label's text is reused as its field's
    // hint so both change together per location.
    override fun showProviderLocation(location: LocationDataModel) {
        vAddressStateLabel.text = requireContext().getString(location.getStateLabel())
        vAddressState.hint = vAddressStateLabel.text

        vAddressZipLabel.text = requireContext().getString(location.getZipLabel())
        vAddressZip.hint = vAddressZipLabel.text
    }

    // The result comes back under the request code; filterDate is passed to the popup in its
    // arguments.
    override fun showDatePiker(filterDate: Long, request: Int) {
        startNewActivity(requireActivity(), DatePickerPopup::class, request, DatePickerPopup.args(filterDate))
    }

    override fun updateSaveButtonState(isEnabled: Boolean) {
        vSaveButton.setEnabled(isEnabled)
    }
}
