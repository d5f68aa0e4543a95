/*
 * Custom header for the signed-in user's own profile screen. onFinishInflate hides the count,
 * badge and purchased-package views and makes both carousels horizontal. setup must run next: it
 * wires every click callback and creates the friend and provider adapters, which the show* methods
 * use to fill in names, images and lists and to toggle rows. Touches on both carousels go through
 * blockSlidingListener, which the host can replace at any time. The instructor rows are built by
 * hand in showInstructorOf and route their taps through the onGymClickListener field.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talbebex.android.R
import com.talbebex.android.base.ext.fontRobotoBold
import com.talbebex.android.base.ext.fontRobotoRegular
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.images.requests.GlideOptions
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.NonSwipeableRecyclerView
import com.talbebex.android.ui.wigets.OnBoardingCell
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.spannables.CustomTypefaceSpan
import jp.wasabeef.glide.transformations.BlurTransformation

class MyProfileHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Each view is found by id on first access and then cached. First access must come after the
     * children are inflated, as it does in onFinishInflate and later.
     */
    private val vName: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_name) }
    private val vBio: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_bio1) }
    private val vBioContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_bio_container) }
    private val vSettings: FrameLayout by lazy { findViewById<FrameLayout>(R.id.profile_fragment_header_settings) }
    private val vInviteBtn: FrameLayout by lazy { findViewById<FrameLayout>(R.id.profile_fragment_header_invite) }
    private val vProfileImage: CircleImageView by lazy { findViewById<CircleImageView>(R.id.profile_picture) }
    private val vFriendRecyclerView: NonSwipeableRecyclerView by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_btn_rv_friends) }
    private val vProviderRecyclerView: NonSwipeableRecyclerView by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_btn_rv_providers) }
    private val vPro: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_pro) }
    private val vFriendCount: RobotoTextView by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_friend_count) }
    private val vPictureBg: ImageView by lazy { findViewById<ImageView>(R.id.profile_friend_fragment_header_bg) }
    private val vSeeAll: ImageView by lazy { findViewById<ImageView>(R.id.profile_fragment_header_see_all) }
    private val vSeeAllContainer: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.profile_fragment_header_friend_container) }
    private val vSeeAllProvidersContainer: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.profile_fragment_header_provider_container) }
    private val vInstructorOfContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.profile_header_instruction_container) }
    private val vInstructorOfChild: LinearLayout by lazy { findViewById<LinearLayout>(R.id.profile_header_instruction_child) }
    private val onBoardingCell: OnBoardingCell by lazy { findViewById<OnBoardingCell>(R.id.profile_header_onboarding) }

    private val vFriendsContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_friend_count_container) }
    private val vProvidersContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_provider_count_container) }
    private val vPurchasedView: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.purchased_package)
    }
    private val vEditProfileView: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.profile_fragment_header_edit_profile)
    }

    private val vGetStarted: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.profile_fragment_btn_get_started) }
    private val vParticipationInformation: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.participation_information)
    }

    private val vCourses: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.courses_row)
    }
    private val vEventBookings: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.event_bookings)
    }
    private val vOnDemandObjects: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.on_demand_objects_row)
    }
    private val vSubProfiles: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.sub_profiles)
    }


    /**
     * No-op until setup assigns it. Only the instructor rows built in showInstructorOf read this
     * field; the provider adapter captures setup's parameter instead.
     */
    var onGymClickListener: (ProviderProfileDataModel) -> Unit = {}

    /**
     * Both adapters are assigned only in setup, so calling showFriends or showProviders before
     * setup throws UninitializedPropertyAccessException.
     */
    private lateinit var friendsAdapter: ProfileFriendsAdapter
    private lateinit var providersAdapter: ProfileProvidersAdapter

    /**
     * By default this returns true for every event. Its result is handed back unchanged from each
     * carousel's NonSwipeableRecyclerView.OnTouchListener.
     */
    var blockSlidingListener: ((MotionEvent) -> Boolean) = { true }

    /**
     * Runs once the XML children exist. Friend count, see-all arrow, pro badge and purchased row
     * start hidden until data arrives through the show* methods.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        vFriendCount.visibility = View.GONE
        vSeeAll.visibility = View.GONE
        vPro.visibility = View.GONE
        vPurchasedView.visibility = View.GONE
        // Both lists scroll horizontally, not reversed, each with the default item animator.
        vFriendRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vFriendRecyclerView.itemAnimator = DefaultItemAnimator()
        vProviderRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vProviderRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    fun setup(
            onSettingsClick: () -> Unit,
            onPackagesClick: () -> Unit,
            onBoardingClick: () -> Unit,
            onSeeAllClick: () -> Unit,
            onInviteClicked: () -> Unit,
            onEditPrifileClick: () -> Unit,
            onGetStarted: () -> Unit,
            onGymClickListener: (ProviderProfileDataModel) -> Unit,
            onFriendClickListener: (UserProfileDataModel) -> Unit,
            onCloseBoardingClick: () -> Unit,
            onParticipationInformationClick: () -> Unit,
            onCoursesClick: () -> Unit,
            onEventBookingsClick: () -> Unit,
            onOnDemandObjectsClick: () -> Unit,
            onSubProfilesClick: () -> Unit,
            binding: () -> CompositeDisposable
    ) {
        vInviteBtn.setOnClickListener { onInviteClicked() }
        vSettings.setOnClickListener { onSettingsClick() }
        this.onGymClickListener = onGymClickListener
        vSeeAllContainer.setOnClickListener { onSeeAllClick() }
        vSeeAllProvidersContainer.setOnClickListener { onSeeAllClick() }
        vGetStarted.setOnClickListener { onGetStarted() }
        vEditProfileView.setOnClickListener { onEditPrifileClick() }
        vPurchasedView.setOnClickListener { onPackagesClick() }
        onBoardingCell.setOnClickListener { onBoardingClick() }
        // The close action hides the cell before notifying the host. After that, showBoarding can
        // never make it visible again.
        onBoardingCell.showClosable(true, 0) {
            onBoardingCell.visible(false)
            onCloseBoardingClick()
        }


        // Both adapters receive the same binding supplier. It is passed on as a function, not
        // invoked here.
        friendsAdapter = ProfileFriendsAdapter({
            onFriendClickListener(it)
        },
                binding
        )

        // This lambda captures setup's onGymClickListener parameter. Reassigning the field later
        // changes the instructor rows but not taps in this carousel.
        providersAdapter = ProfileProvidersAdapter({ onGymClickListener(it) }, binding)

        vFriendRecyclerView.adapter = friendsAdapter
        vProviderRecyclerView.adapter = providersAdapter

        // Each listener reads blockSlidingListener when the event arrives, so replacing the field
        // after setup still takes effect for both carousels.
        vFriendRecyclerView.setListener(object : NonSwipeableRecyclerView.OnTouchListener {
            override fun onTouch(event: MotionEvent): Boolean {
                return blockSlidingListener(event)
            }
        })
        vProviderRecyclerView.setListener(object : NonSwipeableRecyclerView.OnTouchListener {
            override fun onTouch(event: MotionEvent): Boolean {
                return blockSlidingListener(event)
            }
        })

        vParticipationInformation.setOnClickListener {
            onParticipationInformationClick()
        }

        vCourses.setOnClickListener {
            onCoursesClick()
        }

        vEventBookings.setOnClickListener {
            onEventBookingsClick()
        }

        vOnDemandObjects.setOnClickListener {
            onOnDemandObjectsClick()
        }

        vSubProfiles.setOnClickListener {
            onSubProfilesClick()
        }
    }

    /**
     * The bio container collapses when the bio is empty. showPro also swaps the blurred header
     * background, so every profile update repaints it.
     */
    fun showUserProfile(userProfileDataModel: UserProfileDataModel) {
        vName.text = userProfileDataModel.fullName
        vBio.text = userProfileDataModel.bio
        vBioContainer.visible(userProfileDataModel.bio.isNotEmpty())
        showPro(userProfileDataModel.isInstructor)
        userProfileDataModel.image.prepare().into(vProfileImage)
    }

    fun showPurchasedPackages(show: Boolean) {
        vPurchasedView.visible(show)
    }

    fun showParticipationInformation(show: Boolean) {
        vParticipationInformation.visible(show)
    }

    /**
     * This can only hide the cell, never reveal it. The cell stays visible only when it is visible
     * now and show is true. Visible with false becomes hidden; hidden with true stays hidden.
     */
    fun showBoarding(show: Boolean) {
        onBoardingCell.visible(onBoardingCell.visibility == View.VISIBLE && show)
    }

    /**
     * Instructors get the blue gradient and the pro badge; everyone else gets the other gradient.
     * Either drawable is blurred with radius 15 before it lands in vPictureBg.
     */
    private fun showPro(isPro: Boolean) {
        vPro.visibility = if (isPro) View.VISIBLE else View.GONE
        val resId = if (isPro) R.drawable.profile_gradient_blue else R.drawable.profile_gradiend
        Glide.with(context)
                .load(resId)
                .apply(GlideOptions.bitmapTransform(BlurTransformation(15)))
                .into(vPictureBg)
    }

    /**
     * The count shows the list size, so three friends display "3". An empty list hides the section
     * but leaves the adapter holding its previous items.
     */
    fun showFriends(userProfiles: List<UserProfileDataModel>) {
        if (userProfiles.isNotEmpty()) {
            friendsAdapter.setItems(userProfiles)
            vFriendCount.text = userProfiles.size.toString()
            vFriendCount.visibility = View.VISIBLE
            vSeeAll.visibility = View.VISIBLE
            vFriendsContainer.visibility = View.VISIBLE
        } else {
            vFriendCount.visibility = View.GONE
            vSeeAll.visibility = View.GONE
            vFriendsContainer.visibility = View.GONE
        }
    }

    /**
     * Unlike showFriends, the adapter is updated even with an empty list, while the container
     * visibility follows emptiness.
     */
    fun showProviders(providers: List<ProviderProfileDataModel>) {
        vProvidersContainer.visible(providers.isNotEmpty())
        providersAdapter.setItems(providers)
    }

    /**
     * Rebuilds the rows on every call. An empty list only hides the container and keeps any old
     * child rows.
     */
    fun showInstructorOf(providers: List<ProviderProfileDataModel>) {
        if (providers.isEmpty()) {
            vInstructorOfContainer.visibility = View.GONE
            return
        }
        vInstructorOfContainer.visibility = View.VISIBLE
        // Clearing first keeps repeated calls from stacking duplicate rows.
        vInstructorOfChild.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (provider in providers) {
            // The parent is passed only so the row gets its layout params. It is not attached
            // here; addView does that at the end of the loop.
            val view = inflater.inflate(R.layout.instructor_item, vInstructorOfChild, false)
            view.setOnClickListener {
                onGymClickListener(provider)
            }
            val tv = view.findViewById<TextView>(R.id.instructor_tv_business)
            val regular = fontRobotoRegular(context)
            val bold = fontRobotoBold(context)

            // name in regular font, branch in smaller bold font
            val string = String.format("%1s   %2s", provider.name, provider.branch)
            // "%1s" and "%2s" set minimum widths of 1 and 2, and three spaces separate the parts.
            // For name "Gym" and branch "North" the text is "Gym   North" (11 chars): regular font
            // covers 0–3, bold covers 3–11, spaces included.
            val spannable = SpannableStringBuilder(string)
            spannable.setSpan(CustomTypefaceSpan("", regular), 0, provider.name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan("", bold), provider.name.length, string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // The 0.8 size span covers the same range as the bold span, so the spaces and the
            // branch shrink together.
            spannable.apply {
                setSpan(
                        RelativeSizeSpan(0.8f),
                        provider.name.length,
                        string.length,
                        0
                )
            }
            tv.text = spannable

            vInstructorOfChild.addView(view)
        }
    }

    /**
     * These toggles only change visibility. The click callbacks set in setup stay attached whether
     * the row is shown or hidden.
     */
    fun showCourses(show: Boolean) {
        vCourses.visible(show)
    }

    fun showOnDemandObjects(show: Boolean) {
        vOnDemandObjects.visible(show)
    }

    fun showSubProfiles(show: Boolean) {
        vSubProfiles.visible(show)
    }

}
