/*
 * Runs a multi-step participation consent flow for one provider. It reads the launcher from its
 * intent, shows a preparing fragment, and then swaps in each step fragment as the presenter asks.
 * Each step fragment's next-click callback is forwarded to the presenter. The presenter either
 * picks the next screen or saves the collected data and calls closeWithResult, which finishes the
 * activity with RESULT_OK or RESULT_CANCELED. Callers must put the launcher extra through args
 * before starting, because presenter creation and the first fragment both read it with a non-null
 * assertion.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.data.api.request.UpdateCustomerRecordRequest
import com.talbebex.android.ui.screens.courses.booking.preparing.ParticipationConsentPreparingFragment
import com.talbebex.android.ui.screens.participation.consent.information.ParticipationInformationFragment
import com.talbebex.android.ui.screens.participation.consent.questionnaire.ParticipationQuestionnaireFragment
import com.talbebex.android.ui.screens.participation.consent.waiver.ParticipationWaiverFragment
import com.talbebex.android.ui.wigets.ProgressView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderParticipationConsentActivity : BaseActivity(),
    ProviderParticipationConsentView,
    ParticipationInformationFragment.OnNextClickListener,
    ParticipationWaiverFragment.OnNextClickListener,
    ParticipationQuestionnaireFragment.OnNextClickListener {

    /**
     * Set by the generated binder, either from providePresenter or from a presenter Moxy kept
     * across recreation.
     */
    @InjectPresenter
    lateinit var presenter: ProviderParticipationConsentPresenter

    /**
     * Moxy calls this through the binder to build the presenter. The presenter's init block starts
     * loading the consent requirements straight away.
     */
    @ProvidePresenter
    fun providePresenter(): ProviderParticipationConsentPresenter {
        val launcher = intent.getParcelableExtra<ProviderParticipationConsentLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
        return ProviderParticipationConsentPresenter(launcher).also { presenter = it }
    }

    /**
     * Lazy so the lookup runs after the layout is in place; it is nullable, so showProgress does
     * nothing if the layout has no progress view.
     */
    val vProgress: View? by lazy { findViewById<ProgressView>(R.id.progress) }

    lateinit var launcher: ProviderParticipationConsentLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preparing fragment stays on screen until the presenter's first step replaces it.
        createFragmentIfNotExists(savedInstanceState) {
            val launcher = intent.getParcelableExtra<ProviderParticipationConsentLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(ParticipationConsentPreparingFragment.newInstance(launcher))
        }
    }

    /**
     * The slide-out animation is applied after finish so it runs for every way the screen closes,
     * including closeWithResult.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }

    /**
     * Results are also handed to the presenter so it can react to screens started from the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each show call replaces the current fragment, so only one step fragment is ever visible.
     */
    override fun showParticipationInformationScreen(launcher: ProviderParticipationConsentLauncher) {
        replaceFragment(ParticipationInformationFragment.newInstance(launcher))
    }

    override fun showParticipationWaiverScreen(launcher: ProviderParticipationConsentLauncher) {
        replaceFragment(ParticipationWaiverFragment.newInstance(launcher))
    }

    override fun showParticipationQuestionnaireScreen(launcher: ProviderParticipationConsentLauncher) {
        replaceFragment(ParticipationQuestionnaireFragment.newInstance(launcher))
    }

    override fun showProgress(show: Boolean) {
        vProgress?.visible(show)
    }

    /**
     * The information step hands over its form data; the presenter keeps it until saveData and
     * moves on.
     */
    override fun onParticipationInformationNextClicked(updateCustomerRecordRequest: UpdateCustomerRecordRequest) {
        presenter.saveCustomerRecord(updateCustomerRecordRequest)
    }

    /**
     * The waiver step passes the chosen waiver id and optional extra text, which the presenter
     * merges into the pending customer record.
     */
    override fun onParticipationWaiverNextClicked(waiverId: Long, additionalInformation: String?) {
        presenter.saveParticipationWaiver(waiverId, additionalInformation)
    }

    /**
     * The questionnaire step sends no data, so it only advances the flow.
     */
    override fun onParticipationQuestionnaireNextClicked() {
        presenter.nextParticipationConsentStep()
    }

    /**
     * The result code is set before finish so the caller receives it.
     */
    override fun closeWithResult(result: Int) {
        setResult(result)
        finish()
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension for the caller to apply to its start intent; the key must
         * match what providePresenter and onCreate read.
         */
        fun args(
            previewLauncher: ProviderParticipationConsentLauncher
        ): Intent.() -> Unit = { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
    }


}
