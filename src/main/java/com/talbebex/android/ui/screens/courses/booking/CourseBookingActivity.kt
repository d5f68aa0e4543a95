/*
 * Hosts a course booking flow that runs as a series of fragments inside one activity. The
 * CourseBookingLauncher arrives as an intent extra. The same extra seeds both the presenter and
 * the first preparing screen. The presenter calls the show* methods of CourseBookingView to decide
 * which step comes next, and each step replaces the current fragment. Each fragment's click
 * callback reports back to this activity, which forwards it to the presenter. Activity results
 * also go to the presenter, and finishing the activity asks the presenter to cancel the
 * reservation.
 */
package com.talbebex.android.ui.screens.courses.booking

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.domain.data_models.PaymentParamsDataModel
import com.talbebex.android.ui.screens.courses.booking.cancellation.CourseCancellationPolicyFragment
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentFragment
import com.talbebex.android.ui.screens.courses.booking.payment.CourseBookingPaymentLauncher
import com.talbebex.android.ui.screens.courses.booking.preparing.CourseBookingPreparingFragment
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultFragment
import com.talbebex.android.ui.screens.courses.booking.result.CourseBookingResultLauncher
import com.talbebex.android.ui.screens.participation.consent.CourseParticipationConsentLauncher
import com.talbebex.android.ui.screens.participation.consent.information.ParticipationInformationFragment
import com.talbebex.android.ui.screens.participation.consent.questionnaire.ParticipationQuestionnaireFragment
import com.talbebex.android.ui.screens.participation.consent.waiver.ParticipationWaiverFragment
import com.talbebex.android.ui.wigets.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CourseBookingActivity : BaseActivity(),
    CourseBookingView,
    CourseCancellationPolicyFragment.OnAgreeClickListener,
    ParticipationInformationFragment.OnNextClickListener,
    ParticipationWaiverFragment.OnNextClickListener,
    ParticipationQuestionnaireFragment.OnNextClickListener,
    CourseBookingPaymentFragment.OnBookClickListener,
    CourseBookingResultFragment.OnDoneClickListener {

    lateinit var launcher: CourseBookingLauncher

    @InjectPresenter
    lateinit var presenter: CourseBookingPresenter

    @ProvidePresenter
    fun providePresenter(): CourseBookingPresenter {
        // The !! throws if the intent was built without the args helper below, so the extra must
        // be present.
        val launcher = intent.getParcelableExtra<CourseBookingLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        return CourseBookingPresenter(launcher).apply {
            presenter = this
        }
    }

    /**
     * Lazy caches the first lookup, including null, and the safe call in showProgress then does
     * nothing.
     */
    val vProgress: View? by lazy {
        findViewById<ProgressView>(R.id.progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The block reads the same extra as providePresenter, so the preparing screen and the
        // presenter start from identical provider and course ids.
        createFragmentIfNotExists(savedInstanceState) {
            val launcher = intent.getParcelableExtra<CourseBookingLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(CourseBookingPreparingFragment.newInstance(launcher))
        }
    }

    override fun finish() {
        // Every exit that goes through finish cancels the reservation first, including back
        // navigation.
        presenter.cancelReservation()
        super.finish()
        // Called after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the presenter, which receives this activity in makeBooking and so can
        // react to what that step returns.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun showCancellationScreen(launcher: CourseBookingLauncher) {
        // Each show* method swaps the whole content fragment, so only one booking step is on
        // screen at a time.
        replaceFragment(CourseCancellationPolicyFragment.newInstance(launcher))
    }

    override fun showParticipationInformationScreen(launcher: CourseParticipationConsentLauncher) {
        replaceFragment(ParticipationInformationFragment.newInstance(launcher))
    }

    override fun showParticipationWaiverScreen(launcher: CourseParticipationConsentLauncher) {
        replaceFragment(ParticipationWaiverFragment.newInstance(launcher))
    }

    override fun showParticipationQuestionnaireScreen(launcher: CourseParticipationConsentLauncher) {
        replaceFragment(ParticipationQuestionnaireFragment.newInstance(launcher))
    }

    override fun showPaymentScreen(launcher: CourseBookingPaymentLauncher) {
        replaceFragment(CourseBookingPaymentFragment.newInstance(launcher))
    }

    override fun showConfirmationScreen(launcher: CourseBookingResultLauncher) {
        replaceFragment(CourseBookingResultFragment.newInstance(launcher))
    }


    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    /**
     * The agreement carries no data, so the presenter simply moves to whatever step follows in its
     * own order.
     */
    override fun onCancellationPolicyAgreeClicked() {
        presenter.nextBookingStep()
    }

    override fun onParticipationInformationNextClicked(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        // This step and the waiver step hand their input to the presenter to save, instead of
        // calling nextBookingStep directly.
        presenter.saveCustomerRecord(updateCustomerRecordRequest)
    }

    override fun onParticipationWaiverNextClicked(waiverId: Long, additionalInformation: String?) {
        presenter.saveParticipationWaiver(waiverId, additionalInformation)
    }

    override fun onParticipationQuestionnaireNextClicked() {
        // The questionnaire sends no data back, so it advances the same way the cancellation
        // policy does.
        presenter.nextBookingStep()
    }

    override fun onBookClicked(paymentParams: PaymentParamsDataModel) {
        // The activity itself goes along with the payment parameters, and its results come back
        // through onActivityResult above.
        presenter.makeBooking(paymentParams, this)
    }

    override fun onDoneClicked() {
    }

    companion object {

        /**
         * Returns an intent initializer, not an Intent. Callers must apply it when starting the
         * activity, or both reads of the extra fail.
         */
        fun args(previewLauncher: CourseBookingLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }

        /**
         * The one key shared by args and both reads of the extra.
         */
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
    }

}
