/*
 * Shows a compose screen for sharing with a provider's followers and passes the typed message to
 * the presenter. newInstance stores a parcelable launcher in the arguments, providePresenter
 * builds the presenter from it, and the Moxy binder assigns that presenter to the presenter field.
 * onViewCreated wires the toolbar, the post button and the text field. The presenter then fills
 * the screen through showProvider, showUser, showEvent and showProgress, and closeWithSuccess ends
 * the activity with RESULT_OK.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoEditText
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.makeramen.roundedimageview.RoundedImageView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ShareProviderFollowersFragment : BaseMvpFragment<ShareProviderFollowersPresenter>(), ShareProviderFollowersView {
    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The launcher must be parcelable to go into the bundle; providePresenter reads it back
         * under the same key and throws a NullPointerException if it is absent.
         */
        fun newInstance(previewLauncher: ShareProviderFollowersPreviewLauncher): ShareProviderFollowersFragment {
            return ShareProviderFollowersFragment().apply {
                arguments = bundleOf(
                    ARG_PREVIEW_LAUNCHER to previewLauncher
                )
            }
        }
    }

    override val layoutId: Int = R.layout.share_with_followers_fragment

    @Inject
    @InjectPresenter
    lateinit var presenter: ShareProviderFollowersPresenter

    // Null until the presenter has been assigned
    override val providePresenter: ShareProviderFollowersPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    /**
     * Each view is looked up on first access, so these must not be read before the fragment has a
     * view, because view!! throws. lazy keeps that first reference for the life of this fragment
     * object.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vPost by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vBusinessName by lazy { view!!.findViewById<RobotoTextView>(R.id.share_with_followers_tv_to) }
    val vText by lazy { view!!.findViewById<RobotoEditText>(R.id.share_with_followers_tv_message) }
    val vUserName by lazy { view!!.findViewById<RobotoTextView>(R.id.friend_item_tv_name) }
    val vUserImage by lazy { view!!.findViewById<RoundedImageView>(R.id.friend_item_iv_photo) }
    val vUserPro by lazy { view!!.findViewById<RobotoTextView>(R.id.friend_item_tv_pro) }
    val eventCard by lazy { view!!.findViewById<FrameLayout>(R.id.share_event_card) }
    val vEventView by lazy { view!!.findViewById<EventItemView>(R.id.post_section_object_event_root) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    @ProvidePresenter
    override fun providePresenter(): ShareProviderFollowersPresenter {
        val previewLauncher: ShareProviderFollowersPreviewLauncher =
            args.getParcelable<ShareProviderFollowersPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // The presenter is assigned here as well as by the binder, so the presenter property
        // returns it as soon as it has been built.
        return ShareProviderFollowersPresenter(previewLauncher).also {
            presenter = it
        }
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.post, { onBackPressed() })
        vPost.setText(R.string.post)
        vLeft.setOnClickListener { onBackPressed() }
        vPost.setOnClickListener { presenter.onPost(vText.text.toString()) }
        // Post is enabled only while the message is non-empty.
        vText.addTextWatcher { vPost.isEnabled = it.isNotEmpty() }
        // The event card stays hidden until showEvent supplies an event.
        eventCard.visible(false)
        vText.setText("")
        vText.requestFocus()
        // Posted with a 300 ms delay, so the keyboard opens on a later turn of the message loop,
        // after focus has been requested.
        vText.postDelayed({
            vText.openKeyboard()
        }, 300)
        // The binder receives a supplier of the presenter's disposable container rather than the
        // container itself.
        vEventView.prepareBinder { presenter.adapterCompositeDisposable }
    }

    override fun showEvent(eventDataModel: EventDataModel) {
        eventCard.visible(true)
        vEventView.showDisclosure(false)
        // An empty callback is passed, so the event card triggers no action on this screen.
        vEventView.showEvent(eventDataModel, {})
    }

    override fun showProvider(providerProfileDataModel: ProviderProfileDataModel) {
        vBusinessName.text = providerProfileDataModel.name
    }

    override fun showUser(userProfileDataModel: UserProfileDataModel) {
        userProfileDataModel.image.prepare().into(vUserImage)
        vUserName.text = userProfileDataModel.firstName
        // The pro label is shown only for instructors.
        vUserPro.visible(userProfileDataModel.isInstructor)
    }

    override fun handleActivityBackPressed(): Boolean {
        // The keyboard is closed first, then whatever the base handling returns is passed on.
        closeKeyboard()
        return super.handleActivityBackPressed()
    }

    override fun closeWithSuccess() {
        closeKeyboard()
        // The result is set before finish so the launching activity receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
