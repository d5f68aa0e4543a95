/*
 * Drives the contact-information screen: it pre-fills an editable form from the user's stored
 * customer record and its location, and sends the edited values back as an update request.
 * `attachView` subscribes to the provider profile, the customer record with its location, and the
 * provider's list of required fields. `initForm` must have built `form` before any of those
 * streams emit, because they write into it or validate it. The date of birth is kept in two forms:
 * a regional display string in the form field and a plain date string in `dobValue`, which is what
 * gets saved. Required-field rules are lambdas that read `requiredFields` each time the form
 * validates, so a later change to that list takes effect on the next `validate()`.
 */
package com.talbebex.android.ui.screens.participation

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.validators.ConditionalRequiredValidator
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.forms.validators.Validator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.convertToDateString
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.domain.models.user.LocationModel
import java.util.Calendar
import moxy.InjectViewState

/**
 * The `launcher` supplies the provider and user ids used by every data lookup and by the save
 * request.
 */
@InjectViewState
class ContactInformationPresenter constructor(
    val launcher: ParticipationInformationLauncher
) : BasePresenter<ContactInformationView>() {

    /**
     * Assigned only by `initForm`; every other method reads it, so `initForm` has to run first.
     */
    lateinit var form: Form
    /**
     * Field names the provider marks as required; it stays empty until the requirements stream
     * emits, so nothing is required before then.
     */
    private var requiredFields: List<String> = emptyList()
    /**
     * Date of birth in the string form that `DateUtils.convertFromDate` parses and the save
     * request sends, kept apart from the regional text shown in the field.
     */
    var dobValue: String? = null
    /**
     * Request code shared by `showDobDatePicker` and `onActivityResult` to match the picker's
     * result.
     */
    val REQUEST_DOB = 1

    override fun attachView(view: ContactInformationView) {
        super.attachView(view)
        // The provider's location is looked up only after a profile arrives, and only its first
        // entry is shown.
        val profileDisposable = dataManager
            .observeProviderProfile(launcher.providerId)
            .doIfPresent {
                viewState.showProvider(it)
                val locationDisposable = it.location
                    .firstOptional()
                    .doIfPresent { location -> viewState.showProviderLocation(location) }
                bindSubscribe(locationDisposable)
            }
        bindAttachedSubscribe(profileDisposable)

        // For each customer-record emission, `take(1)` reads a single location snapshot to fill
        // the form, so later location updates do not rewrite the fields.
        val customerRecordDisposable = dataManager
            .observeUserCustomerRecord(launcher.providerId, launcher.userId)
            .doIfPresent { customerRecord ->
                val locationDisposable = dataManager.observeLocation(customerRecord.id, LocationModel.TYPE_CUSTOMER_RECORD)
                    .map { it.firstOptional() }
                    .take(1)
                    .doOnNext { updateFormValue(customerRecord, it.ifNull) }
                bindSubscribe(locationDisposable)
            }
        bindAttachedSubscribe(customerRecordDisposable)

        val requiredFieldDisposable = dataManager
            .observeParticipationConsentRequirements(launcher.providerId)
            .doIfPresent { providerConsentSettings ->
                requiredFields = providerConsentSettings.personalInformationRequiredFields
                // Re-runs validation so the required-field validators see the new list right away.
                form.validate()
            }
        bindAttachedSubscribe(requiredFieldDisposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled pickers, results for other requests, and results without data.
        if (requestCode == REQUEST_DOB && resultCode == Activity.RESULT_OK && data != null) {
            val defaultDate = Calendar.getInstance()
            // If the extra is missing, the current time is used as the chosen date.
            val dateMillis = data.getLongExtra("EXTRA_DATE", defaultDate.timeInMillis)

            // The same millis become two strings: the regional text for the visible field and
            // `dobValue` for saving.
            val value = DateUtils.createFrom(dateMillis).regionalFormat(application)
            dobValue = DateUtils.createFrom(dateMillis).convertToDateString()
            form["dob"]?.value = value
        }
    }

    fun showDobDatePicker() {
        var date = DateUtils.convertFromDate(dobValue)
        if (date == null) {
            // Default to today's date 18 years ago
            date = Calendar.getInstance().apply {
                set(get(Calendar.YEAR) - 18, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
            }
        }

        // `date` is non-null here, because the branch above assigns it whenever parsing failed.
        viewState.showDatePiker(date!!.timeInMillis, REQUEST_DOB)
    }

    /**
     * Copies stored values into the form by key; a key missing from `form` is skipped by the `?.`
     * call, and a null location blanks all five address fields.
     */
    fun updateFormValue(customerRecordModel: CustomerRecordModel, location: LocationDataModel?) {
        dobValue = customerRecordModel.dob

        form["emailAddress"]?.value = customerRecordModel.emailAddress
        form["dob"]?.value = formatDob(customerRecordModel.dob)
        form["telephone"]?.value = customerRecordModel.telephone

        form["emergencyName"]?.value = customerRecordModel.emergencyName
        form["emergencyRelationship"]?.value = customerRecordModel.emergencyRelationship
        form["emergencyTelephone"]?.value = customerRecordModel.emergencyTelephone
        form["emergencyEmailAddress"]?.value = customerRecordModel.emergencyEmailAddress

        form["addressLine1"]?.value = location?.address1
        form["addressLine2"]?.value = location?.address2
        form["addressLine3"]?.value = location?.address3
        form["addressState"]?.value = location?.state
        form["addressZip"]?.value = location?.zip

        // Leaves the save button disabled right after the stored values have been loaded.
        viewState.updateSaveButtonState(false)
    }

    fun initForm(
        emailAddress: EditText,
        dob: EditText,
        telephone: EditText,
        emergencyName: EditText,
        emergencyRelationship: EditText,
        emergencyTelephone: EditText,
        emergencyEmailAddress: EditText,
        addressLine1: EditText,
        addressLine2: EditText,
        addressLine3: EditText,
        addressState: EditText,
        addressZip: EditText
    ) {
        form = Form(
            mapOf(
                "emailAddress" to com.talbebex.android.base.forms.FormControl(emailAddress, null, listOf(requiredFieldValidator("emailAddress"), EmailValidator())),
                "dob" to com.talbebex.android.base.forms.FormControl(dob, null, listOf(requiredFieldValidator("dob"))),
                "telephone" to com.talbebex.android.base.forms.FormControl(telephone, null, listOf(requiredFieldValidator("telephone"))),
                "emergencyName" to com.talbebex.android.base.forms.FormControl(emergencyName, null, listOf(requiredFieldValidator("emergencyName"))),
                "emergencyRelationship" to com.talbebex.android.base.forms.FormControl(emergencyRelationship, null, listOf(requiredFieldValidator("emergencyRelationship"))),
                "emergencyTelephone" to com.talbebex.android.base.forms.FormControl(emergencyTelephone, null, listOf(requiredFieldValidator("emergencyTelephone"))),
                "emergencyEmailAddress" to com.talbebex.android.base.forms.FormControl(emergencyEmailAddress, null, listOf(requiredFieldValidator("emergencyEmailAddress"), EmailValidator())),
                "addressLine1" to com.talbebex.android.base.forms.FormControl(addressLine1, null, listOf(requiredFieldValidator("address"))),
                "addressLine2" to com.talbebex.android.base.forms.FormControl(addressLine2, null),
                "addressLine3" to com.talbebex.android.base.forms.FormControl(addressLine3, null),
                "addressState" to com.talbebex.android.base.forms.FormControl(addressState, null),
                "addressZip" to com.talbebex.android.base.forms.FormControl(addressZip, null, listOf(requiredFieldValidator("address")))
            )
        )
        // `startWith(false)` disables the save button before the form produces its first validity
        // value.
        val isValidChangesDisposable = form
            .isValidChanges
            .startWith(false)
            .doOnNext { viewState.updateSaveButtonState(it) }
        bindSubscribe(isValidChangesDisposable, "form")
    }

    fun saveCustomerRecord(customerRecordRequest: UpdateCustomerRecordRequest) {
        // The progress indicator is hidden again on either completion or error.
        viewState.showProgress(true)
        val saveRecordDisposable = dataManager
            .updateUserCustomerRecord(launcher.providerId, customerRecordRequest)
            .doOnComplete { viewState.showProgress(false) }
            .doOnError { viewState.showProgress(false) }
        bindSubscribe(saveRecordDisposable)
    }

    /**
     * Returns empty text when `dob` is null or cannot be parsed, so the field shows blank rather
     * than failing.
     */
    private fun formatDob(dob: String?): String {
        val dobDate = DateUtils.convertFromDate(dob)
        return dobDate?.regionalFormat(application) ?: ""
    }

    /**
     * Builds the request from the current field text. The date of birth comes from `dobValue`, not
     * from the displayed regional string, and the address is sent as null when the assembled
     * `LocationDto` reports itself empty.
     */
    fun onSaveClicked() {
        val addressLine1 = form["addressLine1"]?.value as String?
        val addressLine2 = form["addressLine2"]?.value as String?
        val addressLine3 = form["addressLine3"]?.value as String?
        val state = form["addressState"]?.value as String?
        val addressZip = form["addressZip"]?.value as String?
        val locationDto = LocationDto(
            address1 = addressLine1,
            address2 = addressLine2,
            address3 = addressLine3,
            state = state,
            zip = addressZip
        )
        val request = UpdateCustomerRecordRequest(
            emailAddress = form["emailAddress"]?.value as String?,
            dob = dobValue,
            telephone = form["telephone"]?.value as String?,
            emergencyName = form["emergencyName"]?.value as String?,
            emergencyRelationship = form["emergencyRelationship"]?.value as String?,
            emergencyTelephone = form["emergencyTelephone"]?.value as String?,
            emergencyEmailAddress = form["emergencyEmailAddress"]?.value as String?,
            address = if (locationDto.isEmpty()) null else locationDto
        )
        saveCustomerRecord(request)
    }

    /**
     * The condition is checked at validation time, not when the validator is created, so it
     * follows later changes to `requiredFields`.
     */
    private fun requiredFieldValidator(fieldName: String): Validator = ConditionalRequiredValidator(condition = { requiredFields.contains(fieldName) })
}
