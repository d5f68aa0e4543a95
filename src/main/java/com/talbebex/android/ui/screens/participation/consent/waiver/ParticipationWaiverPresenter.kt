/*
 * Fills the participation waiver screen from up to four optional launchers, each naming a course,
 * event, provider or user-plus-provider source. For each non-null launcher, the constructor shows
 * the header if asked, watches the provider profile and subscribes to a consent stream from
 * dataManager. Each consent value goes to one of two updateParticipationConsent overloads, which
 * show the additional-information title and subscribe to the nested waiver stream. Results reach
 * the screen only through viewState, so Moxy queues anything sent before a view attaches.
 */
package com.talbebex.android.ui.screens.participation.consent.waiver

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.ParticipationConsentDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.ProviderParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.UserParticipationConsentLauncher
import moxy.InjectViewState

@InjectViewState
class ParticipationWaiverPresenter(
    val courseParticipationConsentLauncher: CourseParticipationConsentLauncher?,
    val eventParticipationConsentLauncher: EventParticipationConsentLauncher?,
    val providerParticipationConsentLauncher: ProviderParticipationConsentLauncher?,
    val userParticipationConsentLauncher: UserParticipationConsentLauncher?
) : BasePresenter<ParticipationWaiverView>() {


    /**
     * Latest waiver model sent to the view; null until the first waiver value passes
     * filterOutOptional, then overwritten by each later one.
     */
    var participationWaiverModel: ParticipationWaiverModel? = null


    /**
     * The launchers are checked one by one, not as alternatives: if more than one is non-null, all
     * their branches run, showHeader may be sent more than once and several consent streams feed
     * the same view.
     */
    init {
        courseParticipationConsentLauncher?.also { consentLauncher ->
            if (consentLauncher.showHeader) {
                viewState.showHeader()
            }

            // The provider profile is watched for every launcher type, using the provider id that
            // each launcher carries.
            observeProviderProfile(consentLauncher.providerId)

            // A course status whose participationConsent is null leaves the screen unchanged for
            // that emission; the event branch below does the same with eventStatus.
            bindSubscribe(
                dataManager.observeCourseStatus(consentLauncher.courseId)
                    .filterOutOptional()
                    .doOnNext { courseStatus ->
                        courseStatus.participationConsent?.also { updateParticipationConsent(it) }
                    }
            )
        }

        eventParticipationConsentLauncher?.also { consentLauncher ->
            if (consentLauncher.showHeader) {
                viewState.showHeader()
            }

            observeProviderProfile(consentLauncher.providerId)

            bindSubscribe(
                dataManager.observeEvent(consentLauncher.eventId)
                    .filterOutOptional()
                    .doOnNext { event ->
                        event.eventStatus.participationConsent?.also { updateParticipationConsent(it) }
                    }
            )
        }

        providerParticipationConsentLauncher?.also { consentLauncher ->
            if (consentLauncher.showHeader) {
                viewState.showHeader()
            }

            observeProviderProfile(consentLauncher.providerId)

            // Provider-only requirements; the user branch below calls the same dataManager method
            // with the user id added.
            bindSubscribe(
                dataManager.observeParticipationConsentRequirements(consentLauncher.providerId)
                    .doIfPresent { participationConsent ->
                        updateParticipationConsent(participationConsent)
                    }
            )
        }

        userParticipationConsentLauncher?.also { consentLauncher ->
            if (consentLauncher.showHeader) {
                viewState.showHeader()
            }

            observeProviderProfile(consentLauncher.providerId)

            bindSubscribe(
                dataManager.observeParticipationConsentRequirements(consentLauncher.userId, consentLauncher.providerId)
                    .doIfPresent { participationConsent ->
                        updateParticipationConsent(participationConsent)
                }
            )
        }
    }



    /**
     * Precondition: when hasAdditionalInformation is true the title must be non-null, or the !!
     * throws inside the subscriber.
     */
    private fun updateParticipationConsent(participationConsent: ParticipationConsentDataModel) {
        if (participationConsent.hasAdditionalInformation) {
            viewState.showAdditionalInformation(participationConsent.participationWaiverAdditionalInformationTitle!!)
        }

        // A null participationWaiverConsentRequired means there is no waiver stream, so
        // showParticipationWaiver is not sent for this consent value.
        participationConsent.participationWaiverConsentRequired?.also {
            // Subscribed under the fixed tag "participationWaiver", unlike the other subscriptions
            // in this presenter, which pass no tag.
            bindSubscribe(
                it.filterOutOptional().doOnNext { waiverModel ->
                    participationWaiverModel = waiverModel
                    viewState.showParticipationWaiver(waiverModel)
                }, "participationWaiver"
            )
        }
    }

    /**
     * Same steps as the overload above, applied to a ParticipationConsentRequirementsDataModel;
     * keep the two overloads in step when either changes.
     */
    private fun updateParticipationConsent(participationConsent: ParticipationConsentRequirementsDataModel) {
        if (participationConsent.hasAdditionalInformation) {
            viewState.showAdditionalInformation(participationConsent.participationWaiverAdditionalInformationTitle!!)
        }

        participationConsent.participationWaiverConsentRequired?.also {
            bindSubscribe(
                it.filterOutOptional().doOnNext { waiverModel ->
                    participationWaiverModel = waiverModel
                    viewState.showParticipationWaiver(waiverModel)
                }, "participationWaiver"
            )
        }
    }


    /**
     * Pushes each provider profile value to the view; only the newest showProvider is kept for
     * replay.
     */
    private fun observeProviderProfile(providerId: Long) {
        bindSubscribe(
            dataManager.observeProviderProfile(providerId).filterOutOptional().doOnNext { providerProfileDataModel ->
                viewState.showProvider(providerProfileDataModel)
            }
        )
    }
}
