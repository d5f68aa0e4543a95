/*
 * Drives the questionnaire step of a participation-consent flow, using whichever of the four
 * optional launchers it was built with. In `init`, each non-null launcher sets the header, starts
 * a provider-profile subscription and starts a stream that saves the questionnaire's external form
 * link and download URI into the two fields and pushes them to the view. `nextScreen`,
 * `downloadParticipationQuestionnaire` and `openExternalFormUrl` later read those fields, so they
 * act on whatever the streams last delivered. `sendToEmail` is reached only from `nextScreen` and
 * reports its progress and result through the view.
 */
package com.talbebex.android.ui.screens.participation.consent.questionnaire

import android.content.Intent
import android.net.Uri

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher

import moxy.InjectViewState

@InjectViewState
class ParticipationQuestionnairePresenter(
    val courseParticipationConsentLauncher: CourseParticipationConsentLauncher?,
    val eventParticipationConsentLauncher: EventParticipationConsentLauncher?,
    val providerParticipationConsentLauncher: ProviderParticipationConsentLauncher?,
    val userParticipationConsentLauncher: UserParticipationConsentLauncher?
) : BasePresenter<ParticipationQuestionnaireView>() {
    /**
     * Null until a consent stream emits, so `openExternalFormUrl` does nothing before the first
     * emission or when the consent has no form link.
     */
    var participationQuestionnaireExternalFormUrl: Uri? = null
    /**
     * Besides backing the download action, this field decides whether `nextScreen` sends an email
     * or moves straight on.
     */
    var participationQuestionnaireDownloadURI: Uri? = null
    
    /**
     * Each launcher check is independent rather than an else-chain, so if several launchers are
     * non-null, all of their subscriptions run and the last emission from any of them overwrites
     * the two shared fields.
     */
    init {
        if (courseParticipationConsentLauncher != null) {
            viewState.showHeader(courseParticipationConsentLauncher.showHeader)
            observeProviderProfile(courseParticipationConsentLauncher.providerId)
            dataManager.observeCourseStatus(courseParticipationConsentLauncher.courseId)
                .filterOutOptional()
                .doOnNext {
                    // The course status may carry no consent, and then both fields are reset to
                    // null and the view is given nulls, which clears previously shown links.
                    val participationConsent = it.participationConsent
                    participationQuestionnaireExternalFormUrl = participationConsent?.participationQuestionnaireExternalFormUrl
                    participationQuestionnaireDownloadURI = participationConsent?.participationQuestionnaireDownloadURI
                    viewState.showDownloadUrl(participationConsent?.participationQuestionnaireDownloadURI)
                    viewState.showExternalFormUrl(participationConsent?.participationQuestionnaireExternalFormUrl)
                }
                .bindSubscribe()
        }
        if (eventParticipationConsentLauncher != null) {
            viewState.showHeader(eventParticipationConsentLauncher.showHeader)
            observeProviderProfile(eventParticipationConsentLauncher.providerId)
            dataManager.observeEvent(eventParticipationConsentLauncher.eventId)
                .filterOutOptional()
                .doOnNext {
                    // Here the consent is nested under the event's status, unlike the course
                    // branch, which reads it from the status object directly.
                    val participationConsent = it.eventStatus.participationConsent
                    participationQuestionnaireExternalFormUrl = participationConsent?.participationQuestionnaireExternalFormUrl
                    participationQuestionnaireDownloadURI = participationConsent?.participationQuestionnaireDownloadURI
                    viewState.showDownloadUrl(participationConsent?.participationQuestionnaireDownloadURI)
                    viewState.showExternalFormUrl(participationConsent?.participationQuestionnaireExternalFormUrl)
                }
                .bindSubscribe()
        }
        if (providerParticipationConsentLauncher != null) {
            viewState.showHeader(providerParticipationConsentLauncher.showHeader)
            observeProviderProfile(providerParticipationConsentLauncher.providerId)
            // Unlike the course and event branches, the links are read straight from the
            // requirements object for this provider rather than from a nested consent.
            dataManager.observeParticipationConsentRequirements(providerParticipationConsentLauncher.providerId)
                .doIfPresent {
                    participationQuestionnaireExternalFormUrl = it.participationQuestionnaireExternalFormUrl
                    participationQuestionnaireDownloadURI = it.participationQuestionnaireDownloadURI
                    viewState.showDownloadUrl(it.participationQuestionnaireDownloadURI)
                    viewState.showExternalFormUrl(it.participationQuestionnaireExternalFormUrl)
                }.bindSubscribe()
        }
        if (userParticipationConsentLauncher != null) {
            viewState.showHeader(userParticipationConsentLauncher.showHeader)
            observeProviderProfile(userParticipationConsentLauncher.providerId)
            // The user branch asks for requirements for the pair of user and provider, not for the
            // provider alone.
            dataManager.observeParticipationConsentRequirements(
                userParticipationConsentLauncher.userId,
                userParticipationConsentLauncher.providerId
            )
                .doIfPresent {
                    participationQuestionnaireExternalFormUrl = it.participationQuestionnaireExternalFormUrl
                    participationQuestionnaireDownloadURI = it.participationQuestionnaireDownloadURI
                    viewState.showDownloadUrl(it.participationQuestionnaireDownloadURI)
                    viewState.showExternalFormUrl(it.participationQuestionnaireExternalFormUrl)
                }.bindSubscribe()
        }
    }
    
    fun nextScreen(emailAddress: String? = null) {
        if (emailAddress?.isNotEmpty() == true && participationQuestionnaireDownloadURI != null) {
            sendToEmail(emailAddress)
        } else {
            viewState.showNextScreen()
        }
    }
    
    fun downloadParticipationQuestionnaire() {
        participationQuestionnaireDownloadURI?.let {
            // The intent is only built here and passed to the view, which decides how to launch or
            // share it.
            val intent = Intent(Intent.ACTION_VIEW, it)
            viewState.shareQuestionnaire(intent)
        }
    }
    
    fun openExternalFormUrl() {
        participationQuestionnaireExternalFormUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            viewState.openExternalFormUrl(intent)
        }
    }
    
    /**
     * Shared by all four branches; each non-empty profile emission is shown, and the subscription
     * is tied to the presenter through `bindSubscribe`.
     */
    private fun observeProviderProfile(providerId: Long) {
        dataManager.observeProviderProfile(providerId)
            .filterOutOptional()
            .doOnNext {
                viewState.showProvider(it)
            }
            .bindSubscribe()
    }
    
    private fun sendToEmail(emailAddress: String) {
        // The provider is taken from the course launcher first, then the event launcher, then the provider launcher, then the user launcher
        val providerId =
            (courseParticipationConsentLauncher?.providerId
                ?: (eventParticipationConsentLauncher?.providerId
                    ?: (providerParticipationConsentLauncher?.providerId
                        ?: userParticipationConsentLauncher?.providerId)))
        
        // If no launcher was supplied, `providerId` is null and nothing happens: no progress
        // indicator, no toast and no move to the next screen.
        providerId?.let {
            viewState.showProgress(true)
            dataManager.sendProviderParticipationQuestionnaireToEmail(it, emailAddress)
                .doOnComplete {
                    viewState.showProgress(false)
                    viewState.showToast(application.getString(R.string.email_send_success))
                    viewState.showNextScreen()
                }
                .doOnError {
                    viewState.showProgress(false)
                    viewState.showToast(application.getString(R.string.email_send_error))
                }
                .bindSubscribe()
        }
    }
}
