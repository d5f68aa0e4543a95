/*
 * Shows one partner reward and lets the user claim it, open its redemption link or go to inviting
 * friends. newInstance stores a launcher parcel in the arguments, and providePresenter reads it
 * back to build the presenter. The presenter's output reaches the screen through the overridden
 * view methods, while the click listeners set in onViewCreated send the claim, use-now and invite
 * taps back to it. Views are looked up lazily, so none of them may be touched before the
 * fragment's view exists. showClaimInfo combines the reward and the current user's points to show
 * one of three states: claimable, claimed, or locked for lack of points.
 */
package com.talbebex.android.ui.screens.rewards.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PartnerRewardDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.invite_user.InviteUserActivity
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RewardDetailsFragment : BaseMvpFragment<RewardDetailsPresenter>(), RewardDetailsView {

    /**
     * Assigned inside providePresenter, so reading it before that call throws; the property getter
     * below checks isInitialized for this reason.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RewardDetailsPresenter

    /**
     * Yields null instead of throwing while the presenter field is still unassigned.
     */
    override val providePresenter: RewardDetailsPresenter? get() {
        return if (this::presenter.isInitialized) presenter else null
    }

    override val layoutId: Int = R.layout.partner_reward_details_fragment

    @ProvidePresenter
    override fun providePresenter(): RewardDetailsPresenter {
        // Relies on the launcher stored by newInstance. Missing arguments fail at the !! with a
        // NullPointerException, and a parcel of another type fails the cast with a
        // ClassCastException.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as RewardDetailsPreviewLauncher
        presenter = RewardDetailsPresenter(launcher)
        return presenter
    }

    /**
     * Each view is looked up once, on first access, and then cached in its lazy delegate. The
     * first access must therefore happen while view is non-null, that is, between view creation
     * and destruction.
     */
    val image by lazy { view!!.findViewById<ImageView>(R.id.partner_reward_details_fragment_logo) }
    val claimBtn by lazy { view!!.findViewById<FrameLayout>(R.id.partner_reward_details_fragment_claim_btn) }
    val vClaimBtnLine by lazy { view!!.findViewById<View>(R.id.partner_reward_details_fragment_claim_btn_line) }
    val claimBtnTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_claim_btn_text) }
    val claimBtnPoints by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_claim_btn_points_count) }
    val claimBtnIcon by lazy { view!!.findViewById<ImageView>(R.id.partner_reward_details_fragment_claim_btn_icon) }
    val claimContainer by lazy { view!!.findViewById<LinearLayout>(R.id.partner_reward_details_fragment_claimed_container) }
    val claimEmail by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_claimed_email) }
    val claimCode by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_claimed_code) }
    val partnerTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_partner_detail_title) }
    val partnerDesc by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_partner_detail_desc) }
    val partnerCalendarContainer by lazy { view!!.findViewById<FrameLayout>(R.id.partner_reward_details_fragment_partner_detail_calendar_container) }
    val partnerCalendar by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_partner_detail_calendar_text) }
    val vNoPointsContainer by lazy { view!!.findViewById<LinearLayout>(R.id.partner_reward_details_fragment_no_points) }
    val vEarnPoints by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_earn_points) }
    val vUseItNow by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_claimed_use_now) }
    val vInviteBtn by lazy { view!!.findViewById<RobotoTextView>(R.id.partner_reward_details_fragment_invite_friend) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty title; showTitle later sets up the toolbar again with the real one.
        setupToolbar(vToolbar, "") { onBackPressed() }

        claimBtn.setOnClickListener {
            presenter.onClaimRewarcdClicked()
        }

        vUseItNow.setOnClickListener {
            presenter.onUseItNowClicked()
        }

        vInviteBtn.setOnClickListener {
            presenter.onInviteClicked()
        }
    }

    override fun showRewardDetails(partnerRewardDataModel: PartnerRewardDataModel) {
        showImage(partnerRewardDataModel)
        showPartnerTitle(partnerRewardDataModel)
        showPartnerDesc(partnerRewardDataModel)
        showPartnerCalendar(partnerRewardDataModel)
    }

    override fun showTitle(title: String) {
        setupToolbar(vToolbar, title) { onBackPressed() }
    }

    override fun showInBrowser(redemptionUrl: String) {
        var uri = Uri.parse(redemptionUrl)
        // URLs without a scheme are opened as http
        if (!redemptionUrl.startsWith("http://") && !redemptionUrl.startsWith("https://")) {
            uri = Uri.parse("http://$redemptionUrl")
        }

        val openURL = Intent(Intent.ACTION_VIEW, uri)
        // The browser is started only when some activity can handle the intent. If none can, the
        // tap does nothing instead of raising ActivityNotFoundException.
        if (openURL.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(openURL)
        }
    }

    override fun showInviteScreen() {
        requireActivity().startNewActivity(InviteUserActivity::class)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    private fun showImage(partnerRewardDataModel: PartnerRewardDataModel) {
        partnerRewardDataModel.assetWideImage
                .prepare()
                .into(image)
    }

    override fun showClaimInfo(partnerRewardDataModel: PartnerRewardDataModel, currentUserProfile: UserProfileDataModel) {
        // An unclaimed reward hides the claimed section; a claimed one shows it.
        claimContainer.visible(partnerRewardDataModel.isClaimed)

        claimEmail.text = currentUserProfile.emailAddress
        // A null code and an empty code both fall back to the plain congratulation text without a
        // code.
        if (!partnerRewardDataModel.redemptionCode.isNullOrEmpty()) {
            claimCode.text = getString(R.string.claimed_congratulation_with_code, partnerRewardDataModel.redemptionCode)
        } else {
            claimCode.setText(R.string.claimed_congratulation)
        }
        // A claimed reward's button is disabled, titled as claimed and its icon hidden.
        claimBtn.isEnabled = !partnerRewardDataModel.isClaimed
        vClaimBtnLine.isEnabled = !partnerRewardDataModel.isClaimed
        // Always shows the reward's cost, whether or not it is claimed or affordable.
        claimBtnPoints.text = "${partnerRewardDataModel.rewardPoints}"
        claimBtnTitle.setText(if (partnerRewardDataModel.isClaimed) {
            R.string.claimed
        } else {
            R.string.claim_reward
        })
        claimBtnIcon.visible(!partnerRewardDataModel.isClaimed)

        // Example: a reward costing 500 and a user holding 320 gives the locked state, and the
        // hint gets 180 as the missing amount. A claimed reward never enters this branch, whatever
        // the user's balance.
        if (!partnerRewardDataModel.isClaimed && (currentUserProfile.rewardPoints < partnerRewardDataModel.rewardPoints)) {
            // Overrides the enabled flag set above, because an unclaimed reward would otherwise
            // leave the button enabled.
            claimBtn.isEnabled = false
            vClaimBtnLine.isEnabled = false

            // Disabled together with activated marks the locked state. A claimed button is
            // disabled but not activated, so the two states can be told apart.
            claimBtn.isActivated = true
            vClaimBtnLine.isActivated = true
            vNoPointsContainer.visibility = View.VISIBLE
            vEarnPoints.text = getString(R.string.reward_need, "${partnerRewardDataModel.rewardPoints - currentUserProfile.rewardPoints}")
            claimBtnIcon.setImageResource(R.drawable.ic_locked_white_24dp)
        } else {
            // This branch serves affordable and claimed rewards alike. For a claimed reward the
            // unlocked icon is set, but it stays hidden because of the visibility call above.
            claimBtn.isActivated = false
            vClaimBtnLine.isActivated = false
            vNoPointsContainer.visibility = View.GONE
            claimBtnIcon.setImageResource(R.drawable.ic_unlocked_white_24dp)
        }
    }

    private fun showPartnerTitle(partnerRewardDataModel: PartnerRewardDataModel) {
        partnerTitle.text = partnerRewardDataModel.partnerName
    }

    private fun showPartnerDesc(partnerRewardDataModel: PartnerRewardDataModel) {
        partnerDesc.text = partnerRewardDataModel.descriptionLong
    }

    private fun showPartnerCalendar(partnerRewardDataModel: PartnerRewardDataModel) {
        // A dateEnd of 0 means the reward has no end date, so the expiry row is hidden.
        if (partnerRewardDataModel.dateEnd != 0L) {
            // The timestamp is turned into a date and rendered as day/month/year inside the
            // "expires" string.
            val date = DateUtils.createFrom(partnerRewardDataModel.dateEnd)
            partnerCalendar.text = getString(R.string.expires, date.regionalFormat(requireActivity(), "dd/MM/yyyy"))

            partnerCalendarContainer.visibility = View.VISIBLE
        } else {
            partnerCalendarContainer.visibility = View.GONE
        }
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * Passing the launcher as a parcelable argument means it is kept when the system recreates
         * the fragment from its arguments, and providePresenter can read it back then.
         */
        fun newInstance(previewLauncher: RewardDetailsPreviewLauncher): RewardDetailsFragment {
            val fragment = RewardDetailsFragment()
            val args = Bundle()
            args.putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            fragment.arguments = args
            return fragment
        }
    }

}
