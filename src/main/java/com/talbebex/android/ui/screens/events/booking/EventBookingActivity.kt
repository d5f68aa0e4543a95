/*
 * Hosts the event booking flow as a series of fragments shown one at a time in one activity. Each
 * step fragment reports its button through a listener interface this activity implements, and the
 * activity passes the input on to EventBookingPresenter. The presenter drives the flow back
 * through the EventBookingView show methods, each of which replaces the current fragment. The
 * launcher parcel in the start intent is read both when the presenter is built and in onCreate.
 * Each finish releases the event's reserved places and plays a slide-down exit animation.
 */
package com.talbebex.android.ui.screens.events.booking

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.booking.cancellation.CancellationPolicyFragment
import com.talbebex.android.ui.screens.events.booking.cancellation.CancellationPolicyPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.payments.BookingPaymentsFragment
import com.talbebex.android.ui.screens.events.booking.payments.EventBookingPaymentPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.places.EventBookingPlacesFragment
import com.talbebex.android.ui.screens.events.booking.preparing.BookingPreparingFragment
import com.talbebex.android.ui.screens.events.booking.result.EventBookingResultFragment
import com.talbebex.android.ui.screens.events.booking.result.ResultEventBookingPreviewLauncher
import com.talbebex.android.ui.screens.events.booking.time.EventBookingTimeFragment
import com.talbebex.android.ui.screens.participation.consent.EventParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.information.ParticipationInformationFragment
import com.talbebex.android.ui.screens.participation.consent.questionnaire.ParticipationQuestionnaireFragment
import com.talbebex.android.ui.screens.participation.consent.waiver.ParticipationWaiverFragment
import com.talbebex.android.ui.wigets.ProgressView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class EventBookingActivity : BaseActivity(),
    EventBookingView,
    CancellationPolicyFragment.OnAgreeClickListener,
    ParticipationInformationFragment.OnNextClickListener,
    ParticipationWaiverFragment.OnNextClickListener,
    ParticipationQuestionnaireFragment.OnNextClickListener,
    EventBookingPlacesFragment.OnSelectPlacesClickListener,
    EventBookingTimeFragment.OnSelectTimeClickListener,
    BookingPaymentsFragment.OnBookClickListener,
    EventBookingResultFragment.OnDoneClickListener {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension for the caller to apply when building the start intent. The
         * launcher goes in as a Parcelable extra, and both readers below expect it to be there.
         */
        fun eventBookingArgs(previewLauncher: EventBookingPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    /**
     * Set in onCreate and read again in finish for the event id.
     */
    lateinit var launcher: EventBookingPreviewLauncher

    @InjectPresenter
    lateinit var presenter: EventBookingPresenter

    @ProvidePresenter
    fun providePresenter(): EventBookingPresenter {
        // The !! makes a missing launcher extra crash here. The field is also set directly, so it
        // can be used before Moxy binds it.
        val launcher: EventBookingPreviewLauncher = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!
        presenter = EventBookingPresenter(launcher)
        return presenter
    }

    /**
     * Nullable and lazy because the view is looked up on first use. showProgress does nothing when
     * no progress view is found.
     */
    val vProgress: View? by lazy { findViewById<ProgressView>(R.id.progress) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!
        createFragmentIfNotExists(savedInstanceState) {
            // The first screen is the preparing fragment for the event id, before the presenter
            // moves on through the later steps.
            replaceFragment(BookingPreparingFragment.newInstance(launcher.eventId))
        }
    }

    override fun finish() {
        val injector = injector
        val dataManager = injector.dataManager
        // Release the places held for this event whenever the screen closes
        dataManager.cancelPlaceReservation(launcher.eventId)
            .subscribe()
        // overridePendingTransition comes after super.finish so the hold and pull-out animations
        // apply to this closing.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    override fun showSuccessBooking(launcher: ResultEventBookingPreviewLauncher) {
        closeKeyboard()
        replaceFragment(EventBookingResultFragment.newInstance(launcher))
    }

    override fun showCancellationScreen(
        eventData: EventDataModel,
        providerData: ProviderProfileDataModel
    ) {
        // Builds the policy launcher from the event's fields, with the provider's name as the
        // business name.
        replaceFragment(
            CancellationPolicyFragment.newInstance(
                CancellationPolicyPreviewLauncher(
                    eventId = eventData.id,
                    isOneToOne = eventData.isOneToOneEvent,
                    canMultiBook = eventData.canMultiBook,
                    cancellationText = eventData.cancellationPolicy,
                    businessName = providerData.name
                )
            )
        )
    }

    override fun showParticipationInformationScreen(launcher: EventParticipationConsentLauncher) {
        replaceFragment(ParticipationInformationFragment.newInstance(launcher))
    }

    override fun showParticipationWaiverScreen(launcher: EventParticipationConsentLauncher) {
        replaceFragment(ParticipationWaiverFragment.newInstance(launcher))
    }

    override fun showParticipationQuestionnaireScreen(launcher: EventParticipationConsentLauncher) {
        replaceFragment(ParticipationQuestionnaireFragment.newInstance(launcher))
    }

    override fun showPlacesScreen(launcher: EventBookingPreviewLauncher) {
        replaceFragment(EventBookingPlacesFragment.newInstance(launcher))
    }

    override fun showTimeScreen(launcher: EventBookingPreviewLauncher) {
        replaceFragment(EventBookingTimeFragment.newInstance(launcher))
    }

    override fun showPaymentScreen(launcher: EventBookingPaymentPreviewLauncher) {
        replaceFragment(BookingPaymentsFragment.newInstance(launcher))
    }

    /**
     * From here on, the fragment callbacks only forward to the presenter. Agreeing to the policy
     * and finishing the questionnaire both just ask for the next step, while the other steps hand
     * over their input first.
     */
    override fun onCancellationPolicyAgreeClicked() {
        presenter.nextBookingStep()
    }

    override fun onParticipationInformationNextClicked(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        presenter.saveCustomerRecord(updateCustomerRecordRequest)
    }

    override fun onParticipationWaiverNextClicked(waiverId: Long, additionalInformation: String?) {
        presenter.saveParticipationWaiver(waiverId, additionalInformation)
    }

    override fun onParticipationQuestionnaireNextClicked() {
        presenter.nextBookingStep()
    }

    override fun onSelectPlacesClicked(places: Int) {
        presenter.selectPlaces(places)
    }

    override fun onSelectTimeClicked(timeInMilis: Long) {
        presenter.selectTime(timeInMilis)
    }

    override fun onBookClicked(paymentParams: PaymentParamsDataModel) {
        // The activity itself is passed so the presenter can act on it, and activity results that
        // arrive here are forwarded in onActivityResult.
        presenter.makeBooking(paymentParams, this)
    }

    override fun onDoneClicked() {
        presenter.finishBooking()
    }

    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    override fun closeWithResult(result: Int) {
        // The result must be set before finish so that it reaches the caller. finish then also
        // releases the reservation.
        setResult(result)
        finish()
    }

    override fun closeWithResult(result: Int, intent: Intent) {
        setResult(result, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the base class handles it, so the presenter sees every result code,
        // cancels included.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

}
