/*
 * Shows one participation waiver from the history list: the provider name, version, optional
 * publish date, the date it was accepted, and the scrollable waiver text. newInstance packs a
 * launcher into the arguments. providePresenter later reads that launcher back to build the
 * presenter. The presenter then drives the show* methods. The view lookups are lazy, so they run
 * on first use after the view exists.
 */
package com.talbebex.android.ui.screens.participation

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.screens.participation.waiver.history.detail.ParticipationWaiverHistoryDetailLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationWaiverHistoryDetailFragment : BaseMvpFragment<ParticipationWaiverHistoryDetailPresenter>(), ParticipationWaiverHistoryDetailView {
    companion object {

        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * This is the only place in this code that puts PREVIEW_LAUNCHER into the arguments, and
         * providePresenter needs it to be there.
         */
        fun newInstance(launcher: ParticipationWaiverHistoryDetailLauncher): ParticipationWaiverHistoryDetailFragment {
            return ParticipationWaiverHistoryDetailFragment().apply {
                arguments = Bundle().apply { putParcelable(PREVIEW_LAUNCHER, launcher) }
            }
        }

    }

    @InjectPresenter
    @Inject
    lateinit var presenter: ParticipationWaiverHistoryDetailPresenter

    // The presenter, or null while it has not been set yet
    override val providePresenter: ParticipationWaiverHistoryDetailPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * The !! throws if the fragment was created without a launcher under PREVIEW_LAUNCHER.
     * Assigning presenter in also makes the property above return it right away.
     */
    @ProvidePresenter
    override fun providePresenter() = ParticipationWaiverHistoryDetailPresenter(
        args.getParcelable(PREVIEW_LAUNCHER)!!
    ).also { presenter = it }

    override val layoutId: Int = R.layout.participation_waiver_history_detail_fragment

    /**
     * Each view is looked up once, on first access, and that reference is kept. Because of view!!,
     * the first access must happen while the fragment has a view.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToobar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProviderName by lazy { view!!.findViewById<RobotoTextView>(R.id.provider_name) }
    val vWaiverVersion by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_version) }
    val vWaiverPublished by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_published) }
    val vWaiverAgreed by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_agreed) }
    val vWaiverText by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_text) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation action sends the press to onBackPressed.
        setupToolbar(vToobar, R.string.participation_information_title) { onBackPressed() }
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
    }

    /**
     * Hides the keyboard, pops this fragment off the back stack and returns true, so the press is
     * reported as handled.
     */
    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    /**
     * The publish date is optional, so the publish label is hidden when the waiver has none.
     */
    override fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel) {
        vWaiverVersion.text = participationWaiverModel.versionName
        // The text is set even when the date is missing; it is then formatted with "" under a
        // hidden label. For example, a waiver with no publish date hides the label and fills it
        // with the empty string.
        val waiverPublished = participationWaiverModel.getPublishedAtDate()?.regionalFormat(context!!)
        vWaiverPublished.visible(waiverPublished != null)
        vWaiverPublished.text = context!!.getString(R.string.participation_information_waiver_published, waiverPublished ?: "")
        vWaiverText.text = participationWaiverModel.waiverText
        // Without a movement method, a TextView does not scroll long waiver text on its own.
        vWaiverText.movementMethod = ScrollingMovementMethod()
    }

    override fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar) {
        val waiverAccepted = acceptedDate.regionalFormat(context!!)
        vWaiverAgreed.text = context!!.getString(R.string.participation_information_waiver_agreed, waiverAccepted)
    }

}
