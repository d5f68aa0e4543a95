/*
 * Collects personal details for a participation consent flow and builds a customer-record update
 * from them. initForm wires twelve EditText fields into a Form whose required checks read the
 * mutable requiredFields list. Because attachView's streams read the lateinit form, initForm must
 * run before they emit. attachView subscribes for each non-null launcher, and each emission
 * replaces requiredFields, revalidates the form and tells the view which fields to show. The date
 * of birth arrives from a picker or setDobDate and is kept in two formats, and onNextClicked
 * copies only the required values into an UpdateCustomerRecordRequest for the view.
 */
package com.talbebex.android.ui.screens.participation.consent.information

import android.app.Activity
import android.content.Intent
import android.widget.EditText

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.validators.ConditionalRequiredValidator
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.forms.validators.Validator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.convertToDateString
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.ParticipationConsentDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher

import java.util.Calendar

import moxy.InjectViewState

/**
 * Up to four launchers may be passed, and each non-null one adds its own requirements stream, so
 * if several are set, whichever emits last decides requiredFields.
 */
@InjectViewState
class ParticipationInformationPresenter constructor(
        val courseParticipationConsentLauncher: CourseParticipationConsentLauncher?,
        val eventParticipationConsentLauncher: EventParticipationConsentLauncher?,
        val providerParticipationConsentLauncher: ProviderParticipationConsentLauncher?,
        val userParticipationConsentLauncher: UserParticipationConsentLauncher?
) : BasePresenter<ParticipationInformationView>() {

    /**
     * Request code passed to the date picker and matched again in onActivityResult to recognise
     * the date-of-birth result.
     */
    val REQUEST_DOB = 1
    /**
     * Names of the fields the consent requires. It starts empty, so no field is required and
     * nothing is sent until a requirements stream emits. Validators read it when they run, so
     * replacing it affects the next validate call.
     */
    private var requiredFields = emptyList<String>()
    /**
     * Set only by initForm, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var form: Form
    /**
     * Date of birth in the format produced by convertToDateString, which is what gets sent. The
     * form's dob field holds the regionally formatted text shown to the user instead.
     */
    var dobValue: String? = null

    override fun attachView(view: ParticipationInformationView) {
        super.attachView(view)

        // Course and event flows take requirements from the course status or event status, while
        // provider and user flows query the requirements directly. All four also show the provider
        // profile.
        courseParticipationConsentLauncher?.let {
            observeProviderProfile(it.providerId)
            bindAttachedSubscribe(
                    dataManager.observeCourseStatus(it.courseId)
                            .filterOutOptional()
                            .doOnNext { updateRequiredFields(it.participationConsent) }
            )
        }

        eventParticipationConsentLauncher?.let {
            observeProviderProfile(it.providerId)
            bindAttachedSubscribe(
                    dataManager.observeEvent(it.eventId)
                            .filterOutOptional()
                            .doOnNext { updateRequiredFields(it.eventStatus.participationConsent) }
            )
        }

        providerParticipationConsentLauncher?.let {
            observeProviderProfile(it.providerId)
            bindAttachedSubscribe(dataManager.observeParticipationConsentRequirements(it.providerId)
                    .doIfPresent { updateRequiredFields(it) })
        }

        userParticipationConsentLauncher?.let {
            observeProviderProfile(it.providerId)
            bindAttachedSubscribe(dataManager.observeParticipationConsentRequirements(it.userId, it.providerId)
                    .doIfPresent { updateRequiredFields(it) })
        }

        // Prefills the email field from the first emitted profile of the logged-in user only, and
        // take(1) keeps later profile changes from overwriting what the user typed.
        bindAttachedSubscribe(dataManager.observeUserProfile(dataManager.currentLoginUserId)
                .filterOutOptional()
                .take(1)
                .doOnNext {

                    form["emailAddress"]?.value = it.emailAddress

                    // Refreshes the Next button straight away with the form's validity after the
                    // prefill.
                    viewState.updateNextButtonState(form.isValid)
                })
    }

    /**
     * Handles only REQUEST_DOB, and other request codes get nothing beyond the base class call
     * above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DOB -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If the result carries no EXTRA_DATE, the current time is used, so the date
                    // of birth becomes today.
                    val selectedDate = DateUtils.createFrom(data.getLongExtra("EXTRA_DATE", Calendar.getInstance().timeInMillis))
                    val formattedDate = selectedDate.regionalFormat(application)
                    // The stored value and the displayed value come from the same date but in
                    // different formats, as in setDobDate.
                    dobValue = selectedDate.convertToDateString()
                    form["dob"]?.value = formattedDate
                }
            }
        }
    }

    /**
     * Applies a date of birth given in epoch milliseconds the same way as a picker result, without
     * going through onActivityResult.
     */
    fun setDobDate(dobMs: Long) {
        val dob = DateUtils.createFrom(dobMs)
        val formattedDob = dob.regionalFormat(application)
        dobValue = dob.convertToDateString()
        form["dob"]?.value = formattedDob
    }

    /**
     * Builds the picker's initial date from the current calendar. set changes only year, month and
     * day, so the time of day is kept.
     */
    fun showDobDatePicker() {
        val currentCalendar = Calendar.getInstance()
        currentCalendar.set(currentCalendar[Calendar.YEAR] - 18, // picker starts 18 years back
                currentCalendar[Calendar.MONTH],
                currentCalendar[Calendar.DAY_OF_MONTH])
        viewState.showDatePiker(currentCalendar.timeInMillis, REQUEST_DOB)
    }

    /**
     * Must be called before attachView's streams emit, because those streams read form. Each
     * validated field gets a conditional required check keyed by a requirement name. addressLine1
     * and addressZip share the key address, while addressLine2, addressLine3 and addressState are
     * never validated.
     */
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

        form = Form(mapOf(
                "emailAddress" to FormControl(emailAddress, null, validators = listOf(
                        requiredFieldValidator("emailAddress"),
                        EmailValidator())
                ),
                "dob" to FormControl(dob, null, validators = listOf(
                        requiredFieldValidator("dob")
                )),
                "telephone" to FormControl(telephone, null, validators = listOf(
                        requiredFieldValidator("telephone")
                )),
                "emergencyName" to FormControl(emergencyName, null, validators = listOf(
                        requiredFieldValidator("emergencyName")
                )),
                "emergencyRelationship" to FormControl(emergencyRelationship, null, validators = listOf(
                        requiredFieldValidator("emergencyRelationship")
                )),
                "emergencyTelephone" to FormControl(emergencyTelephone, null, validators = listOf(
                        requiredFieldValidator("emergencyTelephone")
                )),
                "emergencyEmailAddress" to FormControl(emergencyEmailAddress, null, validators = listOf(
                        requiredFieldValidator("emergencyEmailAddress"),
                        EmailValidator())
                ),
                "addressLine1" to FormControl(addressLine1, null, validators = listOf(
                        requiredFieldValidator("address")
                )),
                "addressLine2" to FormControl(addressLine2, null),
                "addressLine3" to FormControl(addressLine3, null),
                "addressState" to FormControl(addressState, null),
                "addressZip" to FormControl(addressZip, null, validators = listOf(
                        requiredFieldValidator("address")
                ))
        ))

        // startWith(false) keeps the Next button disabled until the form emits its first real
        // validity value.
        bindSubscribe(form.isValidChanges.startWith(false)
                .doOnNext { viewState.updateNextButtonState(it) }, "form")
    }

    fun onNextClicked() {
        // Address parts are collected unconditionally, and whether they are sent is decided below.
        val location = LocationDto(
                address1 = form["addressLine1"]?.value as String?,
                address2 = form["addressLine2"]?.value as String?,
                address3 = form["addressLine3"]?.value as String?,
                state = form["addressState"]?.value as String?,
                zip = form["addressZip"]?.value as String?
        )
        // A field is copied only if its name is in requiredFields, and anything else is null even
        // when the user filled it in. For example, with requiredFields of telephone and dob, only
        // telephone and the stored dobValue are set.
        val updateCustomerRecord = UpdateCustomerRecordRequest(
                emailAddress = if (requiredFields.contains("emailAddress")) form["emailAddress"]?.value as String? else null,
                telephone = if (requiredFields.contains("telephone")) form["telephone"]?.value as String? else null,
                dob = if (requiredFields.contains("dob")) dobValue else null,
                emergencyName = if (requiredFields.contains("emergencyName")) form["emergencyName"]?.value as String? else null,
                emergencyRelationship = if (requiredFields.contains("emergencyRelationship")) form["emergencyRelationship"]?.value as String? else null,
                emergencyTelephone = if (requiredFields.contains("emergencyTelephone")) form["emergencyTelephone"]?.value as String? else null,
                emergencyEmailAddress = if (requiredFields.contains("emergencyEmailAddress")) form["emergencyEmailAddress"]?.value as String? else null,
                address = when {
                    // The address is dropped when it is not required or when location.isEmpty()
                    // reports it empty.
                    !requiredFields.contains("address") || location.isEmpty() -> null
                    else -> location
                }
        )
        viewState.showNextScreen(updateCustomerRecord)
    }

    /**
     * Replaces the requirements and reruns validation so the conditional required checks see the
     * new list, then updates which fields the view shows. A null model clears all requirements.
     */
    private fun updateRequiredFields(participationConsent: ParticipationConsentDataModel?) {
        requiredFields = participationConsent?.personalInformationRequiredFields ?: emptyList()
        form.validate()
        viewState.showRequiredFields(requiredFields)
    }

    /**
     * Does the same as the overload above, for the requirements model returned by the provider and
     * user lookups.
     */
    private fun updateRequiredFields(participationConsent: ParticipationConsentRequirementsDataModel?) {
        requiredFields = participationConsent?.personalInformationRequiredFields ?: emptyList()
        form.validate()
        viewState.showRequiredFields(requiredFields)
    }

    /**
     * Shows each emitted provider profile, and for each one starts a separate subscription that
     * shows the provider's location when one is present.
     */
    private fun observeProviderProfile(providerId: Long) {
        bindAttachedSubscribe(
                dataManager.observeProviderProfile(providerId)
                        .filterOutOptional()
                        .doOnNext {
                            viewState.showProvider(it)
                            bindSubscribe(it.location
                                    .firstOptional()
                                    .doIfPresent { location -> viewState.showProviderLocation(location) })
                        }
        )
    }

    /**
     * The lambda checks requiredFields when validation runs, not when the validator is created, so
     * later changes to requiredFields take effect on the next form.validate.
     */
    private fun requiredFieldValidator(fieldName: String): Validator = ConditionalRequiredValidator { requiredFields.contains(fieldName) }

}
