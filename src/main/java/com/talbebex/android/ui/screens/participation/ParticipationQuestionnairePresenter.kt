/*
 * Drives the participation questionnaire screen. When a view attaches, it combines the provider
 * profile with the user's customer record for the launcher's provider and user. Each pair that
 * arrives refreshes the provider, the questionnaire text, and the download and external form
 * links. The latest record is kept in customerRecord, and the share and open-link actions read
 * from it. initForm must run before sendToEmail, because form is lateinit and is only assigned
 * there.
 */
package com.talbebex.android.ui.screens.participation

import android.content.Intent
import android.widget.EditText

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.forms.FormControl
import com.talbebex.android.base.forms.Form
import com.talbebex.android.base.forms.validators.EmailValidator
import com.talbebex.android.base.forms.validators.RequiredValidator
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.CustomerRecordDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

@InjectViewState
class ParticipationQuestionnairePresenter : BasePresenter<ParticipationQuestionnaireView> {

    /**
     * Stays null until the first combined emission, and until then
     * downloadParticipationQuestionnaire and openExternalFormUrl do nothing.
     */
    var customerRecord: CustomerRecordDataModel? = null

    lateinit var form: Form

    val launcher: ParticipationInformationLauncher

    constructor(launcher: ParticipationInformationLauncher) : super() {
        this.launcher = launcher
    }

    override fun attachView(view: ParticipationQuestionnaireView?) {
        super.attachView(view)

        // combineLatest emits only after both filtered streams have produced a value. After that
        // it re-emits whenever either stream changes, pairing the new value with the other
        // stream's latest one.
        val disposable = Observable.combineLatest(
            dataManager.observeProviderProfile(launcher.providerId).filterOutOptional(),
            dataManager.observeUserCustomerRecordData(launcher.providerId, launcher.userId)
                .filterOutOptional(),
            BiFunction<ProviderProfileDataModel, CustomerRecordDataModel, Pair<ProviderProfileDataModel, CustomerRecordDataModel>> { providerProfile, customerRecord ->
                Pair(providerProfile, customerRecord)
            })
            .doOnNext {
                // Stored before the view updates so the user actions triggered from the screen see
                // the same record that is being displayed.
                customerRecord = it.second
                viewState.showProvider(it.first)
                updateQuestionnaireText(it.first, it.second)
                viewState.showDownloadUrl(it.second.participationConsent?.participationQuestionnaireDownloadURI)
                viewState.showExternalFormUrl(it.second.participationConsent?.participationQuestionnaireExternalFormUrl)
            }

        bindAttachedSubscribe(disposable)
    }

    fun initForm(emailAddress: EditText) {
        form = Form(
            mapOf(
                "emailAddress" to FormControl(
                    emailAddress,
                    null,
                    listOf(RequiredValidator(), EmailValidator())
                )
            )
        )

        // startWith pushes the current validity first, so the send button is set correctly before
        // the user types anything.
        val disposable = form.isValidChanges.startWith(form.isValid)
            .doOnNext {
                updateSendEmailButtonState()
            }
        bindSubscribe(disposable, "form")
    }

    fun downloadParticipationQuestionnaire() {
        (customerRecord?.participationConsent?.participationQuestionnaireDownloadURI)?.let {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, it)
                // The wildcard type means the share sheet offers any app that accepts a stream
                // extra.
                type = "*/*"
            }
            viewState.shareQuestionnaire(shareIntent)
        }

    }

    fun sendToEmail() {
        val emailAddress: String
        // Returns without showing progress or sending when the control is missing or its value is
        // null.
        emailAddress = (form["emailAddress"]?.value as String?) ?: return

        viewState.showProgress(true)

        val disposable = dataManager.sendProviderParticipationQuestionnaireToEmail(
            launcher.providerId,
            emailAddress
        )
            .doOnComplete {
                viewState.showProgress(false)
                // The progress indicator is cleared on both completion and error so it never stays
                // visible after the request ends.
                viewState.showToast("Email sent")
            }
            .doOnError {
                // On failure the progress is hidden but no message is shown to the user.
                viewState.showProgress(false)
            }
        bindSubscribe(disposable)
    }

    fun openExternalFormUrl() {
        (customerRecord?.participationConsent?.participationQuestionnaireExternalFormUrl)?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            viewState.openExternalFormUrl(intent)
        }
    }

    private fun updateSendEmailButtonState() {
        viewState.updateSendEmailButtonState(form.isValid)
    }

    private fun updateQuestionnaireText(
        providerProfile: ProviderProfileDataModel,
        customerRecord: CustomerRecordDataModel
    ) {
        // When participationExternalForm is true, the completed wording is used; otherwise the
        // requested wording is used. Both strings are formatted with the provider's name.
        val text = if (customerRecord.participationExternalForm) {
            application.getString(
                R.string.participation_information_questionnaire_completed,
                providerProfile.name
            )
        } else {
            application.getString(
                R.string.participation_information_questionnaire_requested,
                providerProfile.name
            )
        }
        viewState.showQuestionnaireText(text)
    }

}
