/*
 * Displays a user's profile header inside a LinearLayout: name, bio, picture, background gradient,
 * friend-state button, horizontal friend and provider lists, and a list of gyms the user instructs
 * at. onFinishInflate gives both lists horizontal layout managers. setup then wires every click
 * callback and creates the two adapters. The show* methods can then be called in any order to fill
 * or hide each section. setup must run before showProviders, and before showFriends gets a
 * non-empty list, because the adapters are lateinit. Gym rows built here and provider-list items
 * both report clicks through a gym callback.
 */
package com.talbebex.android.ui.screens.profile

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.talbebex.android.R
import com.talbebex.android.base.ext.fontRobotoBold
import com.talbebex.android.base.ext.fontRobotoRegular
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.main.my_profile.ProfileFriendsAdapter
import com.talbebex.android.ui.screens.main.my_profile.ProfileProvidersAdapter
import com.talbebex.android.ui.wigets.CircleImageView
import com.talbebex.android.ui.wigets.NonSwipeableRecyclerView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.spannables.CustomTypefaceSpan

class UserProfileHeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Each view is found lazily on first access and then cached, so none may be read before the
     * layout is inflated.
     */
    private val vName by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_name) }
    private val vBio by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_bio1) }
    private val vBioContainer by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_bio_container) }
    private val vProfileImage by lazy { findViewById<CircleImageView>(R.id.profile_picture) }
    private val vEvents by lazy { findViewById<LinearLayout>(R.id.prifile_friend_header_btn_calendar) }
    private val vFriendRecyclerView by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_btn_rv_friends) }
    private val vProvidersRecyclerView by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_btn_rv_providers) }
    private val vProvidersConteiner by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_provider_count_container) }
    private val vProvidersSeeAll by lazy { findViewById<RelativeLayout>(R.id.profile_fragment_header_provider_container) }
    private val vPro by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_pro) }
    private val vFriendCount by lazy { findViewById<RobotoTextView>(R.id.profile_fragment_header_friend_count) }
    private val vPictureBg by lazy { findViewById<ImageView>(R.id.profile_friend_fragment_header_bg) }
    private val vAddFriendContainer by lazy { findViewById<LinearLayout>(R.id.prifile_friend_header_btn_add_friend) }
    private val vFriendsSeeAll by lazy { findViewById<RelativeLayout>(R.id.profile_fragment_header_friend_container) }
    private val vMessageContainer by lazy { findViewById<LinearLayout>(R.id.prifile_friend_header_btn_message) }
    private val vMoreContainer by lazy { findViewById<LinearLayout>(R.id.prifile_friend_header_btn_more) }
    private val vAddFriend by lazy { findViewById<RobotoTextView>(R.id.prifile_friend_header_text_add_friend) }
    private val vAddFriendIcon by lazy { findViewById<ImageView>(R.id.profile_friend_fragment_header_iv_add_friend) }
    private val vInstructorOfContainer by lazy { findViewById<LinearLayout>(R.id.profile_header_instruction_container) }
    private val vInstructorOfChild by lazy { findViewById<LinearLayout>(R.id.profile_header_instruction_child) }
    private val vFriendCountContainer by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_friend_count_container) }
    private val vPrivacySettingsBtn by lazy { findViewById<RelativeLayout>(R.id.privacy_settings_row) }
    private val vActionsContainer by lazy { findViewById<LinearLayout>(R.id.profile_actions) }

    /**
     * Assigned only in setup. showProviders always touches providerAdapter, so calling it first
     * throws UninitializedPropertyAccessException. showFriends touches friendsAdapter only for a
     * non-empty list.
     */
    private lateinit var friendsAdapter: ProfileFriendsAdapter
    private lateinit var providerAdapter: ProfileProvidersAdapter

    /**
     * Starts as a no-op and is replaced in setup. Rows from addNewTrainerAt read this field when
     * clicked, not when built, so a later reassignment also changes existing rows. The provider
     * adapter instead holds the setup parameter directly.
     */
    var onGymClickListener: (ProviderProfileDataModel) -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Both lists scroll horizontally in layout order.
        vFriendRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        vFriendRecyclerView.itemAnimator = DefaultItemAnimator()

        vProvidersRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        vProvidersRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    fun setup(onFriendClickListener: (UserProfileDataModel) -> Unit,
              onGymClickListener: (ProviderProfileDataModel) -> Unit,
              onSeeAllClick: () -> Unit,
              onMoreClicked: () -> Unit,
              onMessageClicked: () -> Unit,
              onAddClicked: () -> Unit,
              onPrivacyClicked: () -> Unit,
              onEventsClicked: () -> Unit,
              binding: () -> CompositeDisposable) {
        // The hint row hides itself before calling the callback, so it is gone even if the
        // callback fails. showPrivacyPolicyHint can show it again.
        vPrivacySettingsBtn.setOnClickListener {
            vPrivacySettingsBtn.visible(false)
            onPrivacyClicked.invoke()
        }

        vEvents.setOnClickListener { onEventsClicked.invoke() }
        vMessageContainer.setOnClickListener { onMessageClicked.invoke() }
        vMoreContainer.setOnClickListener { onMoreClicked.invoke() }
        // Both "see all" rows share one callback, so the receiver cannot tell friends from
        // providers.
        vFriendsSeeAll.setOnClickListener { onSeeAllClick.invoke() }
        vProvidersSeeAll.setOnClickListener { onSeeAllClick.invoke() }
        vAddFriendContainer.setOnClickListener { onAddClicked.invoke() }

        // The binding supplier is passed unchanged to both adapters.
        friendsAdapter = ProfileFriendsAdapter(onFriendClickListener, binding)
        providerAdapter = ProfileProvidersAdapter({ onGymClickListener.invoke(it) }, binding)
        this.onGymClickListener = onGymClickListener

        vFriendRecyclerView.adapter = friendsAdapter
        vProvidersRecyclerView.adapter = providerAdapter
    }

    fun showUserProfile(userProfileDataModel: UserProfileDataModel) {
        vName.text = userProfileDataModel.fullName
        vBio.text = userProfileDataModel.bio

        // The bio text is set even when empty, but its container is hidden unless the bio has at
        // least one character.
        vBioContainer.visible(userProfileDataModel.bio.isNotEmpty())

        vPro.visible(userProfileDataModel.isInstructor)

        // Instructors get the blue gradient behind the picture; all other users get the default
        // gradient.
        if (userProfileDataModel.isInstructor) {
            vPictureBg.setImageResource(R.drawable.profile_gradient_blue)
        } else {
            vPictureBg.setImageResource(R.drawable.profile_gradiend)
        }

        userProfileDataModel.image.prepare().into(vProfileImage)
    }

    fun showProviders(providers: List<ProviderProfileDataModel>) {
        // The adapter always receives the list, even an empty one. The section is hidden when
        // there are no providers.
        providerAdapter.setItems(providers)
        vProvidersConteiner.visible(providers.isNotEmpty())
    }

    // type: 1 friends, 2 blocked, 3 request pending, 4 request received, anything else not friends
    fun showFriendState(type: Int) {
        // Icon and enabled state are reset first, so each branch starts from the add-friend icon
        // on a disabled button. Only the received and else branches enable it. For example,
        // pending keeps the default icon and stays disabled.
        vAddFriendIcon.setImageResource(R.drawable.ic_friendadd)
        vAddFriendContainer.isEnabled = false
        when (type) {
            UserNetworkDataModel.STATE_PENDING -> {
                vAddFriend.setText(R.string.profile_btn_pending)
            }
            UserNetworkDataModel.STATE_RECEIVED -> {
                vAddFriend.setText(R.string.profile_btn_received)
                vAddFriendContainer.isEnabled = true
            }
            UserNetworkDataModel.STATE_BLOCKED -> {
                vAddFriendIcon.setImageResource(R.drawable.ic_friendblocked_black_20dp)
                vAddFriend.setText(R.string.profile_btn_blocked)
                vAddFriendContainer.isEnabled = false
            }
            // Friends changes the icon but leaves the button disabled from the reset above.
            UserNetworkDataModel.STATE_FRIENDS -> {
                vAddFriend.setText(R.string.profile_btn_friends)
                vAddFriendIcon.setImageResource(R.drawable.ic_friendyes)
            }
            else -> {
                vAddFriend.setText(R.string.profile_add_friend)
                vAddFriendContainer.isEnabled = true
            }
        }
    }

    fun showPrivacyPolicyHint(show: Boolean) {
        vPrivacySettingsBtn.visible(show)
    }

    fun showFriends(userProfiles: List<UserProfileDataModel>) {
        // An empty list leaves the adapter and count text untouched. Instead, the two lines below
        // hide both views, so the old values are never shown.
        if (userProfiles.isNotEmpty()) {
            friendsAdapter.setItems(userProfiles)
            // The count is the list size, so three friends display "3".
            vFriendCount.text = String.format("%d", userProfiles.size)
        }
        vFriendCountContainer.visible(userProfiles.isNotEmpty())
        vFriendRecyclerView.visible(userProfiles.isNotEmpty())
    }

    /**
     * The row is hidden when there are no gyms. Otherwise it is rebuilt from scratch on every
     * call.
     */
    fun showInstructorOf(gyms: List<ProviderProfileDataModel>) {
        if (gyms.isEmpty()) {
            vInstructorOfContainer.visibility = View.GONE
        } else {
            vInstructorOfContainer.visibility = View.VISIBLE
            // Old rows are cleared first, so repeated calls replace the list instead of appending
            // duplicates.
            vInstructorOfChild.removeAllViews()
            val inflater = LayoutInflater.from(context)
            gyms.forEach { vInstructorOfChild.addView(addNewTrainerAt(it, inflater)) }
        }
    }

    fun showActions(show: Boolean) {
        vActionsContainer.visible(show)
    }

    private fun addNewTrainerAt(gym: ProviderProfileDataModel, inflater: LayoutInflater): View {
        // Inflating against vInstructorOfChild without attaching gives the row that parent's
        // layout params. showInstructorOf adds it afterwards.
        val childView = inflater.inflate(R.layout.instructor_item, vInstructorOfChild, false)
        childView.tag = gym
        // Tapping a row passes its gym to the current onGymClickListener.
        childView.setOnClickListener { this.onGymClickListener(gym) }
        val textView = childView.findViewById<TextView>(R.id.instructor_tv_business)
        // %1s pads only to width 1, so this is the name, three spaces, then the branch. For name
        // "Gym" and branch "Downtown", the text is "Gym   Downtown", 14 characters long.
        val html = String.format("%1s   %2s", gym.name, gym.branch)
        val builder = SpannableStringBuilder(html)
        val robotoRegular = fontRobotoRegular(context)
        // With the example above, characters 0 to 3 ("Gym") get the regular font.
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take that font.
        builder.setSpan(CustomTypefaceSpan("", robotoRegular), 0, gym.name.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val robotoBold = fontRobotoBold(context)
        // Characters 3 to 14, the spaces plus the branch, get the bold font.
        builder.setSpan(CustomTypefaceSpan("", robotoBold), gym.name.length, html.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The same range is drawn at 0.8 of normal size, so the branch appears smaller than the
        // name.
        builder.setSpan(RelativeSizeSpan(0.8f), gym.name.length, html.length, 0)
        textView.text = builder
        return childView
    }
}
