/*
 * Shows the participation information screen for one provider and user, both taken from a
 * Parcelable launcher in the fragment arguments. newInstance stores the launcher, providePresenter
 * reads it back to build the presenter, and the click listeners set in onViewCreated forward taps
 * to that presenter. The presenter in turn calls the show methods to fill the header, show or hide
 * the waiver and questionnaire rows, and open the follow-up screens.
 */
package com.talbebex.android.ui.screens.participation

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationInformationFragment : BaseMvpFragment<ParticipationInformationPresenter>(),
    ParticipationInformationView {

    override val layoutId: Int = R.layout.participation_information_fragment

    @Suppress("LateinitUsage")
    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationInformationPresenter

    /**
     * Views are looked up on first use and cached; view!! throws if one is read before the
     * fragment has a view, so they are only safe to touch from onViewCreated onward.
     */
    private val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    private val vToobar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    private val vParticipationHeader: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_header) }
    private val vContactInformation: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.contact_information) }
    private val vParticipationWaiver: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.participation_waiver) }
    private val vParticipationQuestionnaire: RelativeLayout by lazy { view!!.findViewById<RelativeLayout>(R.id.participation_questionnaire) }

    // Null until the presenter has been provided or injected
    override val providePresenter: ParticipationInformationPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Builds the presenter from the launcher in the arguments. The !! throws when the fragment was
     * made without newInstance, since then nothing sits under PREVIEW_LAUNCHER. The also block
     * fills the lateinit field as well, so the providePresenter property returns this instance.
     */
    @ProvidePresenter
    override fun providePresenter(): ParticipationInformationPresenter {
        val launcher = args.getParcelable<ParticipationInformationLauncher>(PREVIEW_LAUNCHER)
        return ParticipationInformationPresenter(launcher!!)
            .also { presenter = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            vToobar,
            R.string.participation_information_title
        ) { onBackPressed() }

        // Each row only forwards the tap; the presenter picks the next screen and calls back into
        // one of the show…Screen methods.
        vContactInformation.setOnClickListener { presenter.onContactInformationClick() }
        vParticipationWaiver.setOnClickListener { presenter.onParticipationWaiverClick() }
        vParticipationQuestionnaire.setOnClickListener { presenter.onParticipationQuestionnaireClick() }
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        // Fills the header string's placeholder with the provider name; context!! throws if the
        // fragment is detached when the update arrives.
        vParticipationHeader.text = context!!.getString(R.string.participation_information_header, providerProfileDataModel.name)
    }

    override fun showParticipationWaiver(visible: Boolean) {
        vParticipationWaiver.visible(visible)
    }

    override fun showParticipationQuestionnaire(visible: Boolean) {
        vParticipationQuestionnaire.visible(visible)
    }

    /**
     * Replaces this screen and adds the transaction to the back stack, so back returns here; the
     * launcher is passed on unchanged.
     */
    override fun showContactInformationScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            ContactInformationFragment.newInstance(participationInformationLauncher)
        ) { addToBackStack(null) }
    }

    override fun showParticipationWaiverScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            ParticipationWaiverFragment.newInstance(participationInformationLauncher)
        ) { addToBackStack(null) }
    }

    override fun showParticipationQuestionnaireScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            ParticipationQuestionnaireFragment.newInstance(participationInformationLauncher)
        ) { addToBackStack(null) }
    }

    companion object {

        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * Stores the launcher under PREVIEW_LAUNCHER, the key providePresenter reads.
         */
        fun newInstance(launcher: ParticipationInformationLauncher) = ParticipationInformationFragment()
            .apply {
                arguments = Bundle().apply {
                    putParcelable(PREVIEW_LAUNCHER, launcher)
                }
            }
    }
}
