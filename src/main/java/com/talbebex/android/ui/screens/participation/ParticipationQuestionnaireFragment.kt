/*
 * Shows a provider's participation questionnaire with its request text, a download-and-send option
 * and an external form link. The fragment is a passive Moxy view: providePresenter builds the
 * presenter from the launcher that newInstance puts in the arguments. onViewCreated routes clicks
 * to presenter methods and hands over the email field. The presenter then drives the screen
 * through the view callbacks, which set text, visibility and button state and start the intents it
 * prepares.
 */
package com.talbebex.android.ui.screens.participation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ParticipationQuestionnaireFragment : BaseMvpFragment<ParticipationQuestionnairePresenter>(), ParticipationQuestionnaireView {

    companion object {
        /**
         * Argument key that newInstance writes the launcher under and providePresenter reads it
         * back from.
         */
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun newInstance(launcher: ParticipationInformationLauncher) = ParticipationQuestionnaireFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PREVIEW_LAUNCHER, launcher)
            }
        }
    }

    /**
     * providePresenter also assigns this field, so the click handlers and initForm in
     * onViewCreated can use it once Moxy has supplied the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ParticipationQuestionnairePresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: ParticipationQuestionnairePresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId: Int
        get() = R.layout.participation_questionnaire_fragment

    /**
     * Each view lookup is lazy and dereferences view with !!. It must first be read while the
     * fragment's view exists, and later reads return the cached result.
     */
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    val vToobar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }

    val vProviderName: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.provider_name) }

    val vParticipationQuestionnaireRequested: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.participation_questionnaire_requested)
    }

    val vEmailAddress: EditText by lazy { view!!.findViewById<EditText>(R.id.emailAddress) }

    val vParticipationQuestionnaireDownloadContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.participation_questionnaire_download_container)
    }

    val vParticipationQuestionnaireDownload: ImageView by lazy {
        view!!.findViewById<ImageView>(R.id.participation_questionnaire_download)
    }

    val vParticipationQuestionnaireExternalFormContainer: LinearLayout by lazy {
        view!!.findViewById<LinearLayout>(R.id.participation_questionnaire_external_form_container)
    }

    val vParticipationQuestionnaireExternalFormUrl: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.participation_questionnaire_external_form_url)
    }

    val vSendButton: RobotoButton by lazy { view!!.findViewById<RobotoButton>(R.id.send_button) }

    /**
     * The !! throws if the fragment was created without the launcher argument, for example when
     * newInstance was bypassed.
     */
    @ProvidePresenter
    override fun providePresenter(): ParticipationQuestionnairePresenter = ParticipationQuestionnairePresenter(
        args.getParcelable<ParticipationInformationLauncher>(PREVIEW_LAUNCHER)!!
    ).also {
        presenter = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToobar, R.string.participation_information_title) { onBackPressed() }
        vParticipationQuestionnaireDownload.setOnClickListener { presenter.downloadParticipationQuestionnaire() }
        vParticipationQuestionnaireExternalFormUrl.setOnClickListener { presenter.openExternalFormUrl() }
        vSendButton.setOnClickListener { presenter.sendToEmail() }
        // Passes the EditText itself rather than its current text, so the presenter works with the
        // live field.
        presenter.initForm(vEmailAddress)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showQuestionnaireText(text: String) {
        vParticipationQuestionnaireRequested.text = text
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vProviderName.text = providerProfileDataModel.name
    }

    /**
     * The download container and send button follow one rule: a null URL hides both, and any
     * non-null URL shows both.
     */
    override fun showDownloadUrl(url: Uri?) {
        vParticipationQuestionnaireDownloadContainer.visible(url != null)
        vSendButton.visible(url != null)
    }

    override fun showExternalFormUrl(url: Uri?) {
        // A null URL hides the container and clears the label, because url?.toString() then yields
        // null.
        vParticipationQuestionnaireExternalFormContainer.visible(url != null)
        vParticipationQuestionnaireExternalFormUrl.text = url?.toString()
    }

    /**
     * Closes the keyboard before popping this fragment off the back stack, and returns true so the
     * back press counts as handled here.
     */
    override fun handleActivityBackPressed(): Boolean {
        closeKeyboard()
        fragmentManager?.popBackStack()
        return true
    }

    override fun updateSendEmailButtonState(enabled: Boolean) {
        vSendButton.isEnabled = enabled
    }

    /**
     * Starts the prepared intent from the host activity, and requireActivity throws if the
     * fragment is no longer attached.
     */
    override fun shareQuestionnaire(intent: Intent) {
        requireActivity().startActivity(intent)
    }

    override fun openExternalFormUrl(intent: Intent) {
        requireActivity().startActivity(intent)
    }

}
