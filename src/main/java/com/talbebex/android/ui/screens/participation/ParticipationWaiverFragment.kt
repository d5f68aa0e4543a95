/*
 * Shows one participation waiver and lets the user agree to it and save, with optional typed
 * additional information. The presenter is built from the launcher stored in the fragment
 * arguments. It fills the screen through the view callbacks: version, published and agreed dates,
 * waiver text, history entry, additional information and agree mode. Save, history and back
 * actions go back to the presenter or the fragment manager. Save stays disabled until the agree
 * checkbox is ticked. Views are found lazily on first use, so they are only touched once the
 * fragment's view exists.
 */
package com.talbebex.android.ui.screens.participation

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.ui.wigets.CircularCheckBox
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import java.util.Calendar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationWaiverFragment : BaseMvpFragment<ParticipationWaiverPresenter>(),
    ParticipationWaiverView {

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"
        /**
         * Stores the launcher under PREVIEW_LAUNCHER. providePresenter reads it back with !!, so a
         * fragment made without these arguments crashes when its presenter is created.
         */
        fun newInstance(launcher: ParticipationInformationLauncher): ParticipationWaiverFragment {
            val fragment = ParticipationWaiverFragment()
            val args = Bundle()
            args.putParcelable(PREVIEW_LAUNCHER, launcher)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This property is filled in more than one way: it is marked for Moxy and for injection, and
     * providePresenter also assigns it directly.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationWaiverPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: ParticipationWaiverPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * The binder calls this to build the presenter. It reads the launcher from the arguments and
     * also assigns the property, so `presenter` is set even before Moxy binds it.
     */
    @ProvidePresenter
    override fun providePresenter(): ParticipationWaiverPresenter {
        val launcher = args.getParcelable<ParticipationInformationLauncher>(
            PREVIEW_LAUNCHER
        )!!
        presenter = ParticipationWaiverPresenter(launcher)
        return presenter
    }

    override val layoutId = R.layout.participation_waiver_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToobar,
            R.string.participation_information_title,
            onNavigationClickListener = {
                onBackPressed()
            })

        vSaveButton.setOnClickListener {
            onSaveClicked()
        }
        // Save starts disabled; only the agree checkbox click below enables it.
        vSaveButton.isEnabled = false

        // The checkbox is toggled by hand here, and the save button follows its new state. A first
        // click ticks it and enables save; a second click unticks it and disables save again.
        vAgreeToTerms.setOnClickListener {
            vAgreeToTerms.setIsChecked(!vAgreeToTerms.isChecked)
            vSaveButton.isEnabled = vAgreeToTerms.isChecked
        }

        vWaiverHistory.setOnClickListener {
            presenter.onWaiverHistoryClick()
        }
    }

    /**
     * Sends whatever is in the input field, which may be an empty string if nothing was typed.
     */
    private fun onSaveClicked() {
        presenter.agreeAndSave(vWaiverAdditionalInformationInput.text.toString())
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
    }

    /**
     * Returning true marks the back press as handled. Closing the keyboard first keeps it from
     * staying open over the previous screen.
     */
    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    override fun showParticipationWaiver(participationWaiverModel: ParticipationWaiverModel) {
        vWaiverVersion.text = participationWaiverModel.versionName
        // Null when the model has no published date, which leaves the published line empty.
        val formattedPublishedDate =
            participationWaiverModel.getPublishedAtDate()?.let {
                it.regionalFormat(context!!)
            }
        // With no published date the line is cleared to an empty string rather than showing the
        // template with a missing value.
        vWaiverPublished.text = if (formattedPublishedDate == null) "" else context!!.getString(
            R.string.participation_information_waiver_published,
            formattedPublishedDate
        )
        vWaiverText.text = participationWaiverModel.waiverText
        // Lets long waiver text scroll inside the TextView itself.
        vWaiverText.movementMethod = ScrollingMovementMethod()
    }

    /**
     * The agreed line is hidden until this is called; it formats the date for the region and then
     * makes the line visible.
     */
    override fun showParticipationWaiverAcceptedDate(acceptedDate: Calendar) {
        val formattedPublishedDate = acceptedDate.regionalFormat(context!!)
        vWaiverAgreed.text = context!!.getString(
            R.string.participation_information_waiver_agreed,
            formattedPublishedDate
        )
        vWaiverAgreed.visible(true)
    }

    override fun showParticipationWaiverHistory(participationWaiverModel: ParticipationWaiverModel) {
        vWaiverHistoryVersion.text = participationWaiverModel.versionName
        vWaiverHistoryContainer.visible(true)
    }

    /**
     * A null info shows as an empty text, while the container and title are still shown.
     */
    override fun showAdditionalInformation(title: String, info: String?) {
        vWaiverAdditionalInformationContainer.visible(true)
        vWaiverAdditionalInformationTitle.text = title
        vWaiverAdditionalInformation.text = info ?:""
    }

    /**
     * Switches between editable and read-only mode. When visible is true, the checkbox, save
     * button and input are shown and the read-only scroll is hidden; when false, the reverse. Save
     * is disabled either way and re-enabled only by the next checkbox click.
     */
    override fun showAgreeButton(visible: Boolean) {
        vAgreeToTermsContainer.visible(visible)
        vSaveButton.visible(visible)
        vSaveButton.isEnabled = false
        vWaiverAdditionalInformationScroll.visible(!visible)
        vWaiverAdditionalInformationInput.visible(visible)
    }

    override fun showParticipationWaiverHistoryScreen(participationInformationLauncher: ParticipationInformationLauncher) {
        // The history screen replaces this one but is added to the back stack, so back returns
        // here.
        baseActivity.replaceFragmentWithAnimation(ParticipationWaiverHistoryFragment.newInstance(participationInformationLauncher)) {
            addToBackStack(null)
        }
    }

    /**
     * Each lookup runs on first access and fails via view!! if the view is not created yet. The
     * found view is then cached for this fragment instance.
     */
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToobar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProviderName by lazy { view!!.findViewById<RobotoTextView>(R.id.provider_name) }
    val vSaveButton by lazy { view!!.findViewById<RobotoButton>(R.id.save_button) }
    val vWaiverVersion by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_version) }
    val vWaiverPublished by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_published) }
    val vWaiverAgreed by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_agreed) }
    val vWaiverText by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_text) }
    val vWaiverHistoryContainer by lazy { view!!.findViewById<LinearLayout>(R.id.participation_waiver_history_container) }
    val vWaiverHistory by lazy { view!!.findViewById<RelativeLayout>(R.id.participation_waiver_history) }
    val vWaiverHistoryVersion by lazy { view!!.findViewById<RobotoTextView>(R.id.participation_waiver_history_version) }
    val vWaiverAdditionalInformationContainer by lazy { view!!.findViewById<LinearLayout>(R.id.additional_information_container) }
    val vWaiverAdditionalInformationTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.additional_information_title) }
    val vWaiverAdditionalInformation by lazy { view!!.findViewById<RobotoTextView>(R.id.additional_information) }
    val vWaiverAdditionalInformationScroll by lazy { view!!.findViewById<NestedScrollView>(R.id.additional_information_scroll) }
    val vWaiverAdditionalInformationInput by lazy { view!!.findViewById<EditText>(R.id.additional_information_input) }
    val vAgreeToTermsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.agree_to_terms_container) }
    val vAgreeToTerms by lazy { view!!.findViewById<CircularCheckBox>(R.id.agree_to_terms) }

}
