/*
 * Holds one participant's consent form during booking. It reads the provider's consent
 * requirements to decide which fields are required, and keeps each field's text together with a
 * validity flag. validateInputs folds those flags into the Next-button state. On creation it
 * either refills the fields from a request already stored on the participant, or seeds the email
 * fields from the logged-in user's profile. onNextClicked builds a ConsentFormNewRequest, stores
 * it on the shared booking view model and asks the container to advance from this position. Rx
 * subscriptions are collected in subscriptions and disposed in onCleared.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.consentform

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.validators.EmailValidatorV2
import com.talbebex.android.base.rx.CompositeDisposableImpl
import com.talbebex.android.base.utils.FormFieldsType
import com.talbebex.android.data.api.request.ConsentFormNewRequest
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessViewModel
import com.talbebex.android.ui.screens.participation.new_booking_flow.formscontainter.ContainerConsentFormNewViewModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * One instance per participant. position indexes eventBookingProcessViewModel.participationList.
 */
class ParticipantsConsentFormNewViewModel(
    var eventBookingProcessViewModel: EventBookingProcessViewModel,
    val containerViewmodel: ContainerConsentFormNewViewModel,
    val position: Int,
    application: Application
) : BaseViewModel(application) {

    /**
     * Taken from the app-wide component rather than the constructor, so every instance shares the
     * same data layer.
     */
    private val dataManager = App.appComponent.dataManager
    /**
     * Collects every Rx subscription made here, including the named "waiver" one, so that
     * onCleared can dispose them all at once.
     */
    private val subscriptions = CompositeDisposableImpl()

    /**
     * Set only by start(). onNextClicked copies the requirement flags and download URI from it, so
     * without start() those request fields are null and the URI becomes "".
     */
    var consentRequirementModel = MutableLiveData<ParticipationConsentRequirementsModel>()
    /**
     * Receives the waiver emitted by the requirements stream. Its id becomes waiverId in the saved
     * request.
     */
    var participationWaiverModelData = MutableLiveData<ParticipationWaiverModel?>()

    /**
     * Nulls and repeated equal models are dropped, so start() receives the first real requirements
     * model.
     */
    var participationConsentFlow: Flow<ParticipationConsentRequirementsModel> =
        dataManager.getParticipationConsentRequirementsFlow(
            userProfile.id,
            eventBookingProcessViewModel.eventData.providerId
        ).filterNotNull().distinctUntilChanged()

    /**
     * Starts as false. Nothing shown here ever changes it.
     */
    val showProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    var providerName = MutableLiveData<String>()
    var profileName = MutableLiveData<String?>()

    /**
     * Raw field values stay null until prefill, the email seeding or user input sets them.
     * onNextClicked turns blank strings into null.
     */
    private val _waiverAdditionalInfo = MutableLiveData<String?>()
    private val _emailAddress = MutableLiveData<String?>()
    private val _dob = MutableLiveData<String?>()
    private val _telephone = MutableLiveData<String?>()
    private val _emergencyName = MutableLiveData<String?>()
    private val _emergencyRelationship = MutableLiveData<String?>()
    private val _emergencyTelephone = MutableLiveData<String?>()
    private val _emergencyEmailAddress = MutableLiveData<String?>()
    private val _addressLine1 = MutableLiveData<String?>()
    private val _addressLine2 = MutableLiveData<String?>()
    private val _addressLine3 = MutableLiveData<String?>()
    private val _addressState = MutableLiveData<String?>()
    private val _addressZip = MutableLiveData<String?>()
    private val _agreeTerms = MutableLiveData<Boolean?>()
    private val _questionnaireEmailAddress = MutableLiveData<String?>()

    /**
     * The required flags stay null until the requirements model arrives. validateInputs checks for
     * value == true, so null counts as not required.
     */
    private var _isEmailRequired = MutableLiveData<Boolean>()
    private var _isDOBRequired = MutableLiveData<Boolean>()
    private var _isTelephoneRequired = MutableLiveData<Boolean>()
    private var _isEmergencyNameRequired = MutableLiveData<Boolean>()
    private var _isEmergencyRelationshipRequired = MutableLiveData<Boolean>()
    private var _isEmergencyTelephoneRequired = MutableLiveData<Boolean>()
    private var _isEmergencyEmailRequired = MutableLiveData<Boolean>()
    private var _isAddressRequired = MutableLiveData<Boolean>()
    private var _isWaiverRequired = MutableLiveData<Boolean>()
    private var _isQuestionnaireRequired = MutableLiveData<Boolean>()
    private var _isQuestionnaireEmailRequired = MutableLiveData<Boolean>()

    /**
     * Starts false, so Next stays disabled until validateInputs has run at least once.
     */
    private var _isNextButtonEnabled = MutableLiveData(false)

    /**
     * Every validity flag starts false, so a field that is required but never touched blocks Next.
     */
    private var _isEmailValid = MutableLiveData(false)
    private var _isDobValid = MutableLiveData(false)
    private var _isTelephoneValid = MutableLiveData(false)
    private var _isEmergencyNameValid = MutableLiveData(false)
    private var _isEmergencyRelationshipValid = MutableLiveData(false)
    private var _isEmergencyTelephoneValid = MutableLiveData(false)
    private var _isEmergencyEmailValid = MutableLiveData(false)
    private var _isAddressLine1Valid = MutableLiveData(false)
    private var _isAddressZipValid = MutableLiveData(false)
    private var _isAgreeTermsValid = MutableLiveData(false)
    private var _isQuestionnaireValid = MutableLiveData(false)
    private var _isQuestionnaireEmailValid = MutableLiveData(false)

    fun cancel() {
        eventBookingProcessViewModel.cancel()
    }

    /**
     * Rebuilt from scratch on each validateInputs call. It is keyed by FormFieldsType.value and
     * holds entries only for required fields.
     */
    private val isValidMap = hashMapOf<String, Boolean>()
    val waiverAdditionalInfo: LiveData<String?>
        get() = _waiverAdditionalInfo
    val emailAddress: LiveData<String?>
        get() = _emailAddress
    val dob: LiveData<String?>
        get() = _dob
    val telephone: LiveData<String?>
        get() = _telephone
    val emergencyName: LiveData<String?>
        get() = _emergencyName
    val emergencyRelationship: LiveData<String?>
        get() = _emergencyRelationship
    val emergencyTelephone: LiveData<String?>
        get() = _emergencyTelephone
    val emergencyEmailAddress: LiveData<String?>
        get() = _emergencyEmailAddress
    val addressLine1: LiveData<String?>
        get() = _addressLine1
    val addressLine2: LiveData<String?>
        get() = _addressLine2
    val addressLine3: LiveData<String?>
        get() = _addressLine3
    val addressState: LiveData<String?>
        get() = _addressState
    val addressZip: LiveData<String?>
        get() = _addressZip
    val agreeTerms: LiveData<Boolean?>
        get() = _agreeTerms
    val questionnaireEmailAddress: LiveData<String?>
        get() = _questionnaireEmailAddress

    val isEmailRequired: LiveData<Boolean>
        get() = _isEmailRequired
    val isDOBRequired: LiveData<Boolean>
        get() = _isDOBRequired
    val isTelephoneRequired: LiveData<Boolean>
        get() = _isTelephoneRequired
    val isEmergencyNameRequired: LiveData<Boolean>
        get() = _isEmergencyNameRequired
    val isEmergencyRelationshipRequired: LiveData<Boolean>
        get() = _isEmergencyRelationshipRequired
    val isEmergencyTelephoneRequired: LiveData<Boolean>
        get() = _isEmergencyTelephoneRequired
    val isEmergencyEmailRequired: LiveData<Boolean>
        get() = _isEmergencyEmailRequired
    val isAddressRequired: LiveData<Boolean>
        get() = _isAddressRequired
    val isWaiverRequired: LiveData<Boolean>
        get() = _isWaiverRequired
    val isQuestionnaireRequired: LiveData<Boolean>
        get() = _isQuestionnaireRequired

    val isQuestionnaireEmailRequired: LiveData<Boolean>
        get() = _isQuestionnaireEmailRequired

    val isNextButtonEnabled: LiveData<Boolean>
        get() = _isNextButtonEnabled
    val isEmailValid: LiveData<Boolean>
        get() = _isEmailValid
    val isDobValid: LiveData<Boolean>
        get() = _isDobValid
    val isTelephoneValid: LiveData<Boolean>
        get() = _isTelephoneValid
    val isEmergencyNameValid: LiveData<Boolean>
        get() = _isEmergencyNameValid
    val isEmergencyRelationshipValid: LiveData<Boolean>
        get() = _isEmergencyRelationshipValid
    val isEmergencyTelephoneValid: LiveData<Boolean>
        get() = _isEmergencyTelephoneValid
    val isEmergencyEmailValid: LiveData<Boolean>
        get() = _isEmergencyEmailValid
    val isAddressLine1Valid: LiveData<Boolean>
        get() = _isAddressLine1Valid
    val isAddressZipValid: LiveData<Boolean>
        get() = _isAddressZipValid
    val isAgreeTermsValid: LiveData<Boolean>
        get() = _isAgreeTermsValid
    val isQuestionnaireValid: LiveData<Boolean>
        get() = _isQuestionnaireValid

    val isQuestionnaireEmailValid: LiveData<Boolean>
        get() = _isQuestionnaireEmailValid


    /**
     * Whether the participant already has a stored request decides between restoring it and
     * seeding only the email fields.
     */
    init {
        val ifAlreadyExist = getIfAlreadyExist()
        fetchDataFromObserver(application)
        if (ifAlreadyExist) {
            prefillData(getConsentInformationRequest())
        } else {
            getCurrentLoggedInUserEmailAddress()
        }
    }

    /**
     * Uses the currently logged-in user's id, not this participant's userProfile.id. take(1) means
     * a later profile change never overwrites email text the user has edited.
     */
    private fun getCurrentLoggedInUserEmailAddress() {
        dataManager.observeUserProfile(dataManager.getCurrentLoginUserId())
            .filterOutOptional()
            .take(1)
            .doOnNext {
                // Seeds both the contact email and the questionnaire email with the same address.
                onEmailChanged(it.emailAddress)
                onQuestionnaireEmailChanged(it.emailAddress)
            }.subscribe().let { subscriptions.bind(it) }
    }

    /**
     * Reads from participationList, while saveUserData writes into allUserProfiles. A request
     * saved earlier shows up here only when both lists hold the same entry.
     */
    fun getConsentInformationRequest(): ConsentFormNewRequest? {
        return eventBookingProcessViewModel.participationList[position].userConsentInformationRequest
    }

    /**
     * Fills in the provider name and subscribes to the consent requirements. Each requirements
     * emission re-derives the required flags, the waiver section and the questionnaire state.
     */
    private fun fetchDataFromObserver(application: Application) {
        // A single provider profile is read. When it is absent, the name falls back to the
        // formatted "required info" string wrapped around the "unknown" text.
        eventBookingProcessViewModel.eventData.providerProfile.take(1)
            .doIfPresent {
                providerName.value = it.name
            }.doIfNotPresent {
                providerName.value = application.getString(
                    R.string.participation_information_business_required_info,
                    application.getString(R.string.string_unknown)
                )
            }.subscribe().let { subscriptions.bind(it) }
        // Not limited with take, so every new requirements model applies its flags again.
        dataManager.observeParticipationConsentRequirements(
            userProfile.id, eventBookingProcessViewModel.eventData.providerId
        ).doIfPresent { model ->
            model.participationWaiverConsentRequired?.filterOutOptional()
                ?.doOnNext {
                    participationWaiverModelData.value = it
                }
                // Named, so the waiver subscription of an earlier emission ends.
                ?.subscribe()?.let { subscriptions.bind("waiver", it) }
            val personalInformationRequiredFields = model.personalInformationRequiredFields
            // showFields runs only when personal information is required. Otherwise every field
            // flag is set to false, so none counts as required.
            if (model.personalInformationRequired) {
                showFields(personalInformationRequiredFields)
            } else {
                _isEmailRequired.value = false
                _isTelephoneRequired.value = false
                _isDOBRequired.value = false
                _isEmergencyNameRequired.value = false
                _isEmergencyRelationshipRequired.value = false
                _isEmergencyTelephoneRequired.value = false
                _isEmergencyEmailRequired.value = false
                _isAddressRequired.value = false
                validateInputs()
            }
            showWaiverSection(model.participationWaiverRequired)
            // The questionnaire needs no input on this screen, so when it is required its validity
            // is set to true straight away.
            _isQuestionnaireRequired.value = model.participationQuestionnaireRequired
            if (_isQuestionnaireRequired.value == true) {
                _isQuestionnaireValid.value = true
                // The questionnaire email is only asked for when there is a questionnaire to download
                model.participationQuestionnaireDownloadURI?.let {
                    // The questionnaire email becomes required only when the download URI's text
                    // is non-empty. A null URI leaves the flag as it was.
                    _isQuestionnaireEmailRequired.value = it.toString().isNotEmpty()
                }
                validateInputs()
            }
        }.subscribe().let { subscriptions.bind(it) }
    }

    /**
     * A null request does nothing. Otherwise each stored null becomes "" before being fed through
     * the matching change handler, so validity is recomputed; for example a missing dob yields an
     * invalid DOB. A missing waiverAccepted counts as false. It ends with validateInputs so the
     * Next state matches the restored values.
     */
    private fun prefillData(consentFormNewRequest: ConsentFormNewRequest?) {
        consentFormNewRequest?.let {
            onEmailChanged(it.emailAddress ?: "")
            onTelephoneChanged(it.telephone ?: "")
            onDobChanged(it.dob ?: "")
            onEmergencyNameChanged(it.emergencyName ?: "")
            onEmergencyTelephoneChanged(it.emergencyTelephone ?: "")
            onEmergencyRelationshipChanged(it.emergencyRelationship ?: "")
            onEmergencyEmailChanged(it.emergencyEmailAddress ?: "")
            onAddressLine1Changed(it.addressLine1 ?: "")
            onAddressLine2Changed(it.addressLine2 ?: "")
            onAddressLine3Changed(it.addressLine3 ?: "")
            onAddressStateChanged(it.addressState ?: "")
            onAddressZipChanged(it.addressZip ?: "")
            onAgreeTermChanged(it.waiverAccepted == true)
            onQuestionnaireEmailChanged(it.questionnaireEmailAddress ?: "")
            onAdditionalInfoChanged(it.additionalInfo ?: "")
            validateInputs()
        }
    }

    /**
     * True when this participant already carries a consent request, for example one saved by an
     * earlier instance via saveUserData.
     */
    private fun getIfAlreadyExist(): Boolean {
        return eventBookingProcessViewModel.participationList[position].userConsentInformationRequest != null
    }

    /**
     * Only stores the flag. The WAIVER entry in validateInputs reads it on the next validation
     * pass.
     */
    internal fun showWaiverSection(participationWaiverRequired: Boolean) {
        _isWaiverRequired.value = participationWaiverRequired
    }

    /**
     * An empty list changes nothing, so flags still null stay not required. Otherwise each of the
     * eight personal fields is set from membership: a list holding only EMAIL_ADDRESS's value sets
     * email to true and the other seven to false.
     */
    internal fun showFields(list: List<String>) {
        if (list.isNotEmpty()) {
            listOf(
                FormFieldsType.EMAIL_ADDRESS.value,
                FormFieldsType.TELEPHONE.value,
                FormFieldsType.DOB.value,
                FormFieldsType.EMERGENCY_NAME.value,
                FormFieldsType.EMERGENCY_RELATIONSHIP.value,
                FormFieldsType.EMERGENCY_TELEPHONE.value,
                FormFieldsType.EMERGENCY_EMAIL_ADDRESS.value,
                FormFieldsType.ADDRESS.value
            ).forEach {
                when (it) {
                    FormFieldsType.EMAIL_ADDRESS.value -> _isEmailRequired.value =
                        list.contains(it)

                    FormFieldsType.TELEPHONE.value -> _isTelephoneRequired.value =
                        list.contains(it)

                    FormFieldsType.DOB.value -> _isDOBRequired.value = list.contains(it)
                    FormFieldsType.EMERGENCY_NAME.value -> _isEmergencyNameRequired.value =
                        list.contains(it)

                    FormFieldsType.EMERGENCY_RELATIONSHIP.value -> _isEmergencyRelationshipRequired.value =
                        list.contains(it)

                    FormFieldsType.EMERGENCY_TELEPHONE.value -> _isEmergencyTelephoneRequired.value =
                        list.contains(it)

                    FormFieldsType.EMERGENCY_EMAIL_ADDRESS.value -> _isEmergencyEmailRequired.value =
                        list.contains(it)

                    FormFieldsType.ADDRESS.value -> _isAddressRequired.value = list.contains(it)
                }
            }
        }
    }

    /**
     * Joins the first and last name with a space; "Ann" and "Lee" give "Ann Lee".
     */
    fun getProfileName(): LiveData<String?> {
        // Recomputed and pushed on each call, so it reflects the participant at position at that
        // moment.
        profileName.value = "${userProfile.firstName} ${userProfile.lastName}"
        return profileName
    }

    /**
     * Reads through to the shared booking list every time, so it follows any replacement of the
     * entry at position.
     */
    val userProfile: UserProfileModel
        get() = eventBookingProcessViewModel.participationList[position].userProfileModel

    /**
     * Example: email required and valid, DOB required and invalid gives the map {email: true, dob:
     * false}; one false entry disables Next. When nothing is required the map is empty, any
     * returns false, and Next is enabled.
     */
    fun validateInputs() {
        isValidMap.clear()

        arrayOf(
            FormFieldsType.EMAIL_ADDRESS to _isEmailRequired,
            FormFieldsType.DOB to _isDOBRequired,
            FormFieldsType.TELEPHONE to _isTelephoneRequired,
            FormFieldsType.EMERGENCY_NAME to _isEmergencyNameRequired,
            FormFieldsType.EMERGENCY_RELATIONSHIP to _isEmergencyRelationshipRequired,
            FormFieldsType.EMERGENCY_TELEPHONE to _isEmergencyTelephoneRequired,
            FormFieldsType.EMERGENCY_EMAIL_ADDRESS to _isEmergencyEmailRequired,
            FormFieldsType.ADDRESS to isAddressRequired,
            FormFieldsType.ADDRESS_ZIP to isAddressRequired,
            FormFieldsType.WAIVER to isWaiverRequired,
            FormFieldsType.QUESTIONNAIRE to isQuestionnaireRequired,
            FormFieldsType.QUESTIONNAIRE_EMAIL to isQuestionnaireEmailRequired
        ).forEach {
            // Only fields whose required flag is exactly true get an entry. Null or false required
            // flags are skipped.
            if (it.second.value == true) {
                isValidMap[it.first.value] = when (it.first) {
                    FormFieldsType.EMAIL_ADDRESS -> isEmailValid.value ?: false
                    FormFieldsType.DOB -> isDobValid.value ?: false
                    FormFieldsType.TELEPHONE -> isTelephoneValid.value ?: false
                    FormFieldsType.EMERGENCY_NAME -> isEmergencyNameValid.value ?: false
                    FormFieldsType.EMERGENCY_RELATIONSHIP -> isEmergencyRelationshipValid.value
                        ?: false

                    FormFieldsType.EMERGENCY_TELEPHONE -> isEmergencyTelephoneValid.value ?: false
                    FormFieldsType.EMERGENCY_EMAIL_ADDRESS -> isEmergencyEmailValid.value ?: false
                    FormFieldsType.ADDRESS -> isAddressLine1Valid.value ?: false
                    FormFieldsType.ADDRESS_ZIP -> isAddressZipValid.value ?: false
                    FormFieldsType.WAIVER -> isAgreeTermsValid.value ?: false
                    FormFieldsType.QUESTIONNAIRE -> isQuestionnaireValid.value ?: false
                    FormFieldsType.QUESTIONNAIRE_EMAIL -> isQuestionnaireEmailValid.value ?: false
                }
            }
        }
        // Enabled only when every required field is valid
        _isNextButtonEnabled.value = isValidMap.values.any { !it }.not()
    }

    /**
     * Takes the first requirements model from the flow in viewModelScope and stores it for
     * onNextClicked. Later emissions are ignored.
     */
    fun start() {
        viewModelScope.launch {
            participationConsentFlow.take(1).collect { model ->
                consentRequirementModel.value = model
            }
        }
    }

    /**
     * Does nothing while Next is disabled. The request keeps the questionnaire email as typed,
     * blank included, but turns every other blank text field into null. additionalInfo is sent
     * only when the requirements model asks for waiver additional information.
     */
    fun onNextClicked() {
        if (_isNextButtonEnabled.value == true) {
            saveUserData(
                ConsentFormNewRequest(
                    isPersonalInformationRequired = consentRequirementModel.value?.personalInformationRequired,
                    participationQuestionnaireRequired = consentRequirementModel.value?.participationQuestionnaireRequired,
                    isParticipationWaiverRequired = consentRequirementModel.value?.participationWaiverRequired,
                    participationQuestionnaireDownloadURI = consentRequirementModel.value?.participationQuestionnaireDownloadURI ?: "",
                    questionnaireEmailAddress = _questionnaireEmailAddress.value,
                    userId = userProfile.id,
                    waiverId = participationWaiverModelData.value?.id,
                    addressLine1 = _addressLine1.value?.ifBlank { null },
                    addressLine2 = _addressLine2.value?.ifBlank { null },
                    addressLine3 = _addressLine3.value?.ifBlank { null },
                    addressState = _addressState.value?.ifBlank { null },
                    addressZip = _addressZip.value?.ifBlank { null },
                    emailAddress = _emailAddress.value?.ifBlank { null },
                    telephone = _telephone.value?.ifBlank { null },
                    dob = _dob.value?.ifBlank { null },
                    emergencyName = _emergencyName.value?.ifBlank { null },
                    emergencyRelationship = _emergencyRelationship.value?.ifBlank { null },
                    emergencyTelephone = _emergencyTelephone.value?.ifBlank { null },
                    emergencyEmailAddress = _emergencyEmailAddress.value?.ifBlank { null },
                    waiverAccepted = _agreeTerms.value,
                    additionalInfo = if (consentRequirementModel.value?.participationWaiverAdditionalInformation == true) _waiverAdditionalInfo.value else null
                )
            )
            // Runs after the request is saved, so the container advances with this participant's
            // data already stored.
            containerViewmodel.next(position)
        }
    }

    /**
     * Finds this participant's entry in allUserProfiles with indexOf, which compares by equality,
     * and attaches the request there. Each save replaces the earlier request.
     */
    fun saveUserData(consentFormNewRequest: ConsentFormNewRequest) {
        val index =
            eventBookingProcessViewModel.allUserProfiles.indexOf(eventBookingProcessViewModel.participationList[position])
        eventBookingProcessViewModel.allUserProfiles[index].userConsentInformationRequest =
            consentFormNewRequest
    }

    /**
     * Expects ISO yyyy-MM-dd and a date strictly before today. "2000-01-31" passes, today's date
     * fails, and "31/01/2000" throws while parsing, which yields false.
     */
    private fun isDobValid(dob: String): Boolean {
        return try {
            LocalDate.parse(dob).isBefore(LocalDate.now())
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A non-blank value must consist only of digits, whitespace, parentheses and hyphens, with an
     * optional leading plus. "+44 (20) 123-456" passes, "12a" fails and "" is rejected by
     * fieldValidator.
     */
    private fun isTelephoneValid(telephone: String): Boolean {
        return if (fieldValidator(telephone)) Regex("^\\+?[\\d\\s()-]+\$").matches(telephone)
        else false
    }

    /**
     * A new validator instance is created on every check.
     */
    private fun isEmailValid(email: String) = EmailValidatorV2().isValid(email)

    /**
     * Whitespace-only input counts as empty, so "   " is invalid.
     */
    private fun fieldValidator(value: String) = value.isNotBlank()

    /**
     * Each on...Changed handler stores the value, then recomputes that field's validity from it.
     * The handlers do not call validateInputs themselves.
     */
    fun onEmailChanged(email: String) {
        _emailAddress.value = email
        _isEmailValid.value = isEmailValid(_emailAddress.value ?: "")
    }

    fun onDobChanged(dob: String) {
        _dob.value = dob
        _isDobValid.value = isDobValid(_dob.value ?: "")
    }

    fun onTelephoneChanged(telephone: String) {
        _telephone.value = telephone
        _isTelephoneValid.value = isTelephoneValid(_telephone.value ?: "")
    }

    fun onEmergencyNameChanged(emergencyName: String) {
        _emergencyName.value = emergencyName
        _isEmergencyNameValid.value = fieldValidator(_emergencyName.value ?: "")
    }

    fun onEmergencyRelationshipChanged(emergencyRelationship: String) {
        _emergencyRelationship.value = emergencyRelationship
        _isEmergencyRelationshipValid.value =
            fieldValidator(_emergencyRelationship.value ?: "")
    }

    fun onEmergencyTelephoneChanged(emergencyTelephone: String) {
        _emergencyTelephone.value = emergencyTelephone
        _isEmergencyTelephoneValid.value =
            isTelephoneValid(_emergencyTelephone.value ?: "")
    }

    fun onEmergencyEmailChanged(emergencyEmail: String) {
        _emergencyEmailAddress.value = emergencyEmail
        _isEmergencyEmailValid.value =
            isEmailValid(_emergencyEmailAddress.value ?: "")
    }

    fun onAddressLine1Changed(addressLine1: String) {
        _addressLine1.value = addressLine1
        _isAddressLine1Valid.value = fieldValidator(_addressLine1.value ?: "")
    }

    fun onAddressLine2Changed(addressLine2: String) {
        _addressLine2.value = addressLine2
    }

    fun onAddressLine3Changed(addressLine3: String) {
        _addressLine3.value = addressLine3
    }

    fun onAddressStateChanged(addressState: String) {
        _addressState.value = addressState
    }

    /**
     * The zip only has to be non-blank. Its format is not checked.
     */
    fun onAddressZipChanged(addressZip: String) {
        _addressZip.value = addressZip
        _isAddressZipValid.value = fieldValidator(_addressZip.value ?: "")
    }

    /**
     * The waiver counts as valid exactly when the terms are accepted.
     */
    fun onAgreeTermChanged(agreeTerms: Boolean) {
        _agreeTerms.value = agreeTerms
        _isAgreeTermsValid.value = _agreeTerms.value
    }

    /**
     * Unlike onEmailChanged, validity here is computed with a new EmailValidatorV2 and skips it
     * entirely for blank input.
     */
    fun onQuestionnaireEmailChanged(questionnaireEmailAddress: String) {
        _questionnaireEmailAddress.value = questionnaireEmailAddress
        // A blank questionnaire email is accepted
        if (questionnaireEmailAddress.isBlank()) _isQuestionnaireEmailValid.value = true
        else _isQuestionnaireEmailValid.value =
            EmailValidatorV2().isValid(_questionnaireEmailAddress.value ?: "")
    }

    /**
     * Stored whatever the requirements say, but only sent by onNextClicked when waiver additional
     * information is requested.
     */
    fun onAdditionalInfoChanged(additionalInformation: String) {
        _waiverAdditionalInfo.value = additionalInformation
    }

    /**
     * These setters let callers override single required flags. They do not re-run validateInputs,
     * so Next keeps its state until the next validation pass.
     */
    fun isEmailRequired(isEmailRequired: Boolean) {
        _isEmailRequired.value = isEmailRequired
    }

    fun isDobRequired(isDOBRequired: Boolean) {
        _isDOBRequired.value = isDOBRequired
    }

    fun isTelephoneRequired(isTelephoneRequired: Boolean) {
        _isTelephoneRequired.value = isTelephoneRequired
    }

    fun isEmergencyNameRequired(isEmergencyNameRequired: Boolean) {
        _isEmergencyNameRequired.value = isEmergencyNameRequired
    }

    fun isEmergencyRelationshipRequired(isEmergencyRelationshipRequired: Boolean) {
        _isEmergencyRelationshipRequired.value = isEmergencyRelationshipRequired
    }

    fun isEmergencyTelephoneRequired(isEmergencyTelephoneRequired: Boolean) {
        _isEmergencyTelephoneRequired.value = isEmergencyTelephoneRequired
    }

    fun isEmergencyEmailRequired(isEmergencyEmailRequired: Boolean) {
        _isEmergencyEmailRequired.value = isEmergencyEmailRequired
    }

    fun isAddressRequired(isAddressRequired: Boolean) {
        _isAddressRequired.value = isAddressRequired
    }

    fun isWaiverRequired(isWaiverRequired: Boolean) {
        _isWaiverRequired.value = isWaiverRequired
    }

    /**
     * Disposing first stops the Rx callbacks from writing into LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * Passes the shared booking view model, the container and the participant index into each new
     * instance, since the default provider cannot supply constructor arguments.
     */
    class Factory(
        val eventBookingProcessViewModel: EventBookingProcessViewModel,
        val containerViewModel: ContainerConsentFormNewViewModel,
        val position: Int,
        private val application: Application
    ) :
        ViewModelProvider.Factory {
        /**
         * Always builds this view model, whatever modelClass is requested, and casts it to T.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ParticipantsConsentFormNewViewModel(
                eventBookingProcessViewModel = this.eventBookingProcessViewModel,
                containerViewmodel = this.containerViewModel,
                position = this.position,
                application
            ) as T
        }
    }
}
