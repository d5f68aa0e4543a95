/*
 * Fills a provider profile header from a ProviderProfileDataModel and forwards taps on its rows
 * and buttons to host callbacks. The host must call setup first, since it creates the two lateinit
 * list adapters and wires every click lambda; after that it calls showProviderProfile and the
 * other show methods. Several helpers make the shared details and contacts containers visible, but
 * nothing here hides them again, so they stay visible once any section has content. Location and
 * the mutual follower count arrive as Observables subscribed through the delegated binder under
 * fixed names. Trainer names become clickable spans that call the current onTrainerClick.
 */
package com.talbebex.android.ui.screens.gym

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.talbebex.android.R
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.fontRobotoRegular
import com.talbebex.android.base.ext.fontRobotoBold
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.images.ImageLoader
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.format
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.main.my_profile.ProfileFriendsAdapter
import com.talbebex.android.ui.wigets.LinkTouchMovementMethod
import com.talbebex.android.ui.wigets.NonSwipeableRecyclerView
import com.talbebex.android.ui.wigets.SquareImageView
import com.talbebex.android.ui.wigets.TouchableSpan
import com.talbebex.android.ui.wigets.TrainerTextView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.spannables.CustomTypefaceSpan

import io.reactivex.Observable

/**
 * Binder behaviour, including the bindSubscribe calls in showProviderProfile, comes from the
 * delegated CustomViewBinder.Simple instance.
 */
class ProviderProfileHeaderView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
        CustomViewBinder by CustomViewBinder.Simple() {

    /**
     * Each view is found by id on first access and then cached by lazy, so first access has to
     * happen after the children are inflated, or the failed lookup is what gets kept.
     */
    val vPrivacySettingsBtn by lazy { findViewById<RelativeLayout>(R.id.privacy_settings_row) }
    val tvName by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_business_name) }
    val tvBranch by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_branch) }
    val tvMutual by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_mutual) }
    val tvLocation by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_location) }
    val tvPhone by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_phone) }
    val tvOpening by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_open) }
    val tvInfo by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_info) }
    val tvFollow by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_text_add_friend) }
    /**
     * Same id as vFollowersBtn, so both properties resolve to one view and setup sets its click
     * listener twice; the later listener replaces the first, and both call onMyNetworkClick.
     */
    val btnNetwpr by lazy { findViewById<RelativeLayout>(R.id.gym_fragment_header_btn_my_network) }

    val ivLogo by lazy { findViewById<SquareImageView>(R.id.gym_fragment_header_iv_business_logo) }
    val ivBackground by lazy { findViewById<ImageView>(R.id.gym_fragment_header_iv_header) }
    val ivFollow by lazy { findViewById<ImageView>(R.id.gym_fragment_header_iv_add_friend) }

    val vLocationDisclosure by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_location_disclosure) }
    val containerLocation by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_location) }
    val containerPhone by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_phoner) }
    val containerWbsite by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_website) }
    val containerOpen by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_open) }
    val containerTrainers by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_trainers) }
    val containerAbout by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_info) }
    val containerContacts by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_contacts) }
    val containerPhoneWeb by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_phone_and_website) }
    val vTrainers by lazy { findViewById<TrainerTextView>(R.id.gym_fragment_header_trainers_text) }
    val containerDetails by lazy { findViewById<LinearLayout>(R.id.gym_fragment_header_details) }
    val containerFollow by lazy { findViewById<FrameLayout>(R.id.gym_fragment_header_btn_add_friend) }
    val vPurchasePackage by lazy { findViewById<RelativeLayout>(R.id.purchased_package) }
    val tvPurchasedText by lazy { findViewById<RobotoTextView>(R.id.purchased_package_text) }
    val vMessageBtn by lazy { findViewById<FrameLayout>(R.id.gym_fragment_header_header_btn_message) }
    val vMessageBtnImage by lazy { findViewById<ImageView>(R.id.gym_fragment_header_iv_message) }
    val vMessageBtnText by lazy { findViewById<RobotoTextView>(R.id.gym_fragment_header_tv_message) }
    val vCalendarBtn by lazy { findViewById<FrameLayout>(R.id.gym_fragment_header_btn_book) }
    val vMoreBtn by lazy { findViewById<FrameLayout>(R.id.gym_fragment_header_btn_more) }
    val vFolowers by lazy { findViewById<LinearLayout>(R.id.profile_fragment_header_friend_count_container) }
    val vFollowersBtn by lazy { findViewById<RelativeLayout>(R.id.gym_fragment_header_btn_my_network) }
    val vFollowersList by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_btn_rv_friends) }
    /**
     * Assigned only in setup; showFollowers called before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var followersAdapter: ProfileFriendsAdapter
    val vParticipationInformation by lazy { findViewById<RelativeLayout>(R.id.participation_information) }
    val vParticipationInformationOpenEntry by lazy { findViewById<RelativeLayout>(R.id.participation_information_open_entry) }
    val vAvailableCourses by lazy { findViewById<RelativeLayout>(R.id.available_courses) }
    val vAvailableOnDemandObjects by lazy { findViewById<RelativeLayout>(R.id.available_on_demand_objects) }
    val vExternalLinks by lazy { findViewById<NonSwipeableRecyclerView>(R.id.profile_fragment_external_links) }
    /**
     * Same rule as followersAdapter: showProviderExternalLinks needs setup to have run.
     */
    private lateinit var externalLinksAdapter: ProviderExternalLinkListAdapter
    /**
     * Read when a trainer span is tapped, not when the span is built, so a later setup call
     * changes what spans that already exist invoke.
     */
    var onTrainerClick: (UserProfileDataModel) -> Unit = { }
    /**
     * The default emits nothing, so unless the host replaces it before showProviderProfile,
     * showMutual never runs and tvMutual keeps its layout visibility.
     */
    var mutualFollowersProvider: (ProviderProfileDataModel) -> Observable<Int> = { Observable.empty() }

    /**
     * Runs once the children exist, the earliest point where the lazy lookups are safe to use.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The package row starts hidden and only showAvailablePackage(true) reveals it.
        vPurchasePackage.visible(false)
        // Followers scroll as one horizontal row, while external links below are stacked
        // vertically.
        vFollowersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vFollowersList.itemAnimator = DefaultItemAnimator()

        vExternalLinks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        vExternalLinks.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Wires every interactive view to a host callback and builds both list adapters; binding is
     * handed to each adapter.
     */
    fun setup(
            onPrivacySettingsClicked: () -> Unit,
            onMyNetworkClick: () -> Unit,
            onTrainerClick: (UserProfileDataModel) -> Unit,
            onFollowClicked: () -> Unit,
            onMessageClicked: () -> Unit,
            onCalendarClicked: () -> Unit,
            onMoreClicked: () -> Unit,
            onWebsiteClick: () -> Unit,
            onPhoneClick: () -> Unit,
            onExternalLinkClick: (link: ProviderExternalLinkDataModel) -> Unit,
            onPackagesClicked: () -> Unit,
            onGymLocationClick: () -> Unit,
            onParticipationInformationClick: () -> Unit,
            onParticipationInformationOpenEntryClick: () -> Unit,
            onCoursesClicked: () -> Unit,
            onOnDemandObjectsClicked: () -> Unit,
            binding: () -> CompositeDisposable
    ) {
        // After forwarding the tap, the privacy row hides itself, so it stays hidden until
        // showPrivacySettingButton(true) is called again.
        vPrivacySettingsBtn.setOnClickListener {
            onPrivacySettingsClicked()
            showPrivacySettingButton(false)
        }
        // Stored in the field that the trainer spans read later; the followers adapter below
        // captures the parameter directly instead.
        this.onTrainerClick = onTrainerClick
        containerLocation.setOnClickListener { onGymLocationClick() }
        containerFollow.setOnClickListener { onFollowClicked() }
        // The mutual text, the network button and the followers button all lead to the same
        // onMyNetworkClick.
        tvMutual.setOnClickListener { onMyNetworkClick() }
        vPurchasePackage.setOnClickListener { onPackagesClicked() }
        vMessageBtn.setOnClickListener { onMessageClicked() }
        vCalendarBtn.setOnClickListener { onCalendarClicked() }
        vMoreBtn.setOnClickListener { onMoreClicked() }
        btnNetwpr.setOnClickListener { onMyNetworkClick() }
        containerPhone.setOnClickListener { onPhoneClick() }
        containerWbsite.setOnClickListener { onWebsiteClick() }
        vFollowersBtn.setOnClickListener { onMyNetworkClick() }
        followersAdapter = ProfileFriendsAdapter({ onTrainerClick(it) }, binding)
        vFollowersList.adapter = followersAdapter
        vParticipationInformation.setOnClickListener { onParticipationInformationClick() }
        vParticipationInformationOpenEntry.setOnClickListener { onParticipationInformationOpenEntryClick() }
        vAvailableCourses.setOnClickListener { onCoursesClicked() }
        vAvailableOnDemandObjects.setOnClickListener { onOnDemandObjectsClicked() }
        externalLinksAdapter = ProviderExternalLinkListAdapter({ onExternalLinkClick(it) }, binding)
        vExternalLinks.adapter = externalLinksAdapter
    }

    /**
     * Renders the static fields at once, then subscribes to the location and mutual count streams,
     * which may update the view later.
     */
    fun showProviderProfile(providerProfileDataModel: ProviderProfileDataModel) {
        // The logo stays hidden while loading, so nothing shows until the callback decides.
        ivLogo.visibility = View.INVISIBLE
        providerProfileDataModel.logoImage.prepare().into(ivLogo,
                object : ImageLoader.Callback {
                    override fun onImageLoaded(drawable: Drawable?) {
                        // Shown only when a drawable arrived and logoId is non-empty; a loaded
                        // image for an empty logoId stays hidden.
                        ivLogo.visibility = if (drawable != null && providerProfileDataModel.logoId.length > 0) View.VISIBLE else View.INVISIBLE
                    }

                    override fun onError(throwable: Throwable) {
                        ivLogo.visibility = View.INVISIBLE
                    }
                })

        providerProfileDataModel.defaultImage.prepare().into(ivBackground)
        tvName.text = providerProfileDataModel.name
        // An empty branch hides its text view; the text is still assigned either way.
        tvBranch.visible(providerProfileDataModel.branch.isNotEmpty())
        tvBranch.text = providerProfileDataModel.branch
        showPhoneAndWeb(providerProfileDataModel)
        showOpenHours(providerProfileDataModel)
        showGymInfo(providerProfileDataModel)

        // Each emission re-renders the location block, so a later value replaces the earlier
        // address text.
        providerProfileDataModel.location.doOnNext {
            showLocation(it.getIfNull())
        }.bindSubscribe(bindName = "location")

        // The follower count passed is always 0, so only the mutual branch or the hidden branch of
        // showMutual is reached from here.
        mutualFollowersProvider(providerProfileDataModel).doOnNext {
            showMutual(it, 0)
        }.bindSubscribe(bindName = "mutual")
    }

    /**
     * An empty list hides the follower container but still clears the adapter.
     */
    fun showFollowers(followers: List<UserProfileDataModel>) {
        vFolowers.visible(followers.isNotEmpty())
        followersAdapter.setItems(followers)
    }

    /**
     * Sets all three follow states from scratch on each call, because the same views are reused
     * between states.
     */
    fun showFollowButton(isAvailable: Boolean, isFollow: Boolean) {
        if (isAvailable) {
            tvFollow.setTextColor(context.getColorCompat(R.color.GCUIForeGroundDefault))
            // Clears the grey tint that the unavailable branch applies to the icon.
            ivFollow.setColorFilter(null)
            if (isFollow) {
                ivFollow.setImageResource(R.drawable.ic_friendyes)
                tvFollow.text = resources.getString(R.string.profile_following)
                // When already following, the button is disabled, so this view offers no tap
                // action in that state.
                containerFollow.isEnabled = false
            } else {
                containerFollow.isEnabled = true
                ivFollow.setImageResource(R.drawable.ic_friendadd)
                tvFollow.text = resources.getString(R.string.profile_follow)
            }
        } else {
            containerFollow.isEnabled = false
            tvFollow.setTextColor(context.getColorCompat(R.color.GCUIPlaceholder))
            tvFollow.text = resources.getString(R.string.gym_not_available)
            ivFollow.setImageResource(R.drawable.ic_friendadd)
            ivFollow.setColorFilter(context.getColorCompat(R.color.GCUIPlaceholder))
        }
    }

    /**
     * Like showFollowButton, each branch resets enabled state, text, text colour and icon tint
     * together.
     */
    fun showMessageButton(isAvailable: Boolean) {
        if (isAvailable) {
            vMessageBtn.isEnabled = true
            vMessageBtnText.text = resources.getString(R.string.profile_message)
            vMessageBtnText.setTextColor(context.getColorCompat(R.color.GCUIForeGroundDefault))
            vMessageBtnImage.colorFilter = null
        } else {
            vMessageBtn.isEnabled = false
            vMessageBtnText.text = resources.getString(R.string.gym_not_available)
            vMessageBtnText.setTextColor(context.getColorCompat(R.color.GCUIPlaceholder))
            vMessageBtnImage.setColorFilter(context.getColorCompat(R.color.GCUIPlaceholder))
        }
    }

    fun showPrivacySettingButton(show: Boolean) {
        vPrivacySettingsBtn.visible(show)
    }

    /**
     * Builds a comma-separated address from the non-empty fields in a fixed order, for example
     * address1 "Main St 1" and zip "10115" give "Main St 1, 10115, ", and then "Main St 1, 10115 "
     * after the deletion below.
     */
    private fun showLocation(location: LocationDataModel?) {
        // A null location, or one with every field empty, hides the location row.
        if (location == null) {
            containerLocation.visibility = View.GONE
            return
        }
        val sb = StringBuilder()
        if (!location.address1.isNullOrEmpty()) sb.append(location.address1).append(", ")
        if (!location.address2.isNullOrEmpty()) sb.append(location.address2).append(", ")
        if (!location.address3.isNullOrEmpty()) sb.append(location.address3).append(", ")
        if (!location.state.isNullOrEmpty()) sb.append(location.state).append(", ")
        if (!location.zip.isNullOrEmpty()) sb.append(location.zip).append(", ")
        if (sb.isNotEmpty()) {
            // drop the trailing comma, the trailing space stays
            sb.deleteCharAt(sb.length - 2)
            showDetailsSection()
            containerLocation.visibility = View.VISIBLE
            val locationText = sb.toString()

            // The disclosure line appears only for locations flagged isGeo.
            vLocationDisclosure.visible(location.isGeo)

            val regularTypeface = fontRobotoRegular(context)
            val boldTypeface = fontRobotoBold(context)
            val fontName = ""
            // In this pattern %1s and %2s are minimum field widths, not argument indexes, and the
            // arguments are taken in order, so the text is locationText, a space, then fontName
            // padded to width 2.
            val text = String.format("%1s %2s", locationText, fontName)
            val spannableString = SpannableStringBuilder(text)
            val typefaceSpan1 = CustomTypefaceSpan("", regularTypeface)
            // Regular typeface over the address characters, bold typeface from there to the end of
            // the formatted text.
            spannableString.setSpan(typefaceSpan1, 0, locationText.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val typefaceSpan2 = CustomTypefaceSpan("", boldTypeface)
            spannableString.setSpan(typefaceSpan2, locationText.length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tvLocation.text = spannableString
        } else {
            containerLocation.visibility = View.GONE
        }
    }

    /**
     * Only ever sets VISIBLE, so the details container is never hidden by this view.
     */
    private fun showDetailsSection() {
        containerDetails.visibility = View.VISIBLE
    }

    /**
     * Contacts is nested under details, so showing contacts also shows details.
     */
    private fun showContactsSection() {
        showDetailsSection()
        containerContacts.visibility = View.VISIBLE
    }

    /**
     * Shows phone and website rows separately; the phone text is set here, but the website row
     * only changes visibility and its tap goes to onWebsiteClick.
     */
    private fun showPhoneAndWeb(gym: ProviderProfileDataModel) {
        if (gym.telephone.isNotEmpty() || gym.website.isNotEmpty()) {
            showContactsSection()
            containerPhoneWeb.visibility = View.VISIBLE
            if (gym.telephone.isNotEmpty()) {
                containerPhone.visibility = View.VISIBLE
                tvPhone.text = gym.telephone
            } else {
                containerPhone.visibility = View.GONE
            }
            if (gym.website.isNotEmpty()) {
                containerWbsite.visibility = View.VISIBLE
            } else {
                containerWbsite.visibility = View.GONE
            }
        } else {
            // When both are empty, only the phone-and-web row is hidden; the contacts container
            // keeps its visibility.
            containerPhoneWeb.visibility = View.GONE
        }
    }

    /**
     * A non-empty list shows the opening-hours row even when every entry is incomplete, in which
     * case the text is empty.
     */
    private fun showOpenHours(providerProfileDataModel: ProviderProfileDataModel) {
        val openingTimes = providerProfileDataModel.openingTimes
        if (openingTimes.isNotEmpty()) {
            showDetailsSection()
            containerOpen.visibility = View.VISIBLE

            val timezoneTxt = providerProfileDataModel.timezone.format(
                    providerProfileDataModel.timezoneDisplayType,
                    providerProfileDataModel.locale)
            // An empty formatted timezone drops the ", " prefix, so lines end right after the
            // closing time.
            val timezone = if (timezoneTxt.isNotEmpty()) ", " + timezoneTxt else ""

            var hours = ""
            openingTimes.forEach {
                if (it.opens.isNotEmpty() && it.closes.isNotEmpty() && it.period.isNotEmpty()) {
                    // Each line repeats the timezone suffix, for example "Mon: 08:00 - 22:00,
                    // <tz>". Entries missing opens, closes or period are left out.
                    // A newline separates each line from the one before it, so no trailing newline
                    // remains.
                    if (hours.isNotEmpty()) hours += "\n"
                    hours += "${it.period}: ${it.opens} - ${it.closes}$timezone"
                }
            }
            tvOpening.text = hours
        } else {
            containerOpen.visibility = View.GONE
        }
    }

    private fun showGymInfo(gym: ProviderProfileDataModel) {
        if (gym.about.isNotEmpty()) {
            showDetailsSection()
            containerAbout.visibility = View.VISIBLE
            tvInfo.text = gym.about
        } else {
            containerAbout.visibility = View.GONE
        }
    }

    /**
     * A non-zero mutual count wins: 1 gives "1 " plus gym_mutual_single, and 3 gives "3 " plus
     * gym_mutual.
     */
    private fun showMutual(mutualfriendsCount: Int,followers: Int) {
        if (mutualfriendsCount != 0) {
            tvMutual.visibility = View.VISIBLE
            val text = if (mutualfriendsCount == 1)
                "$mutualfriendsCount ${resources.getString(R.string.gym_mutual_single)}"
            else
                "$mutualfriendsCount ${resources.getString(R.string.gym_mutual)}"
            tvMutual.text = text
        } else if (followers != 0) {
            tvMutual.text = "$followers ${context.getString(if (followers == 1) R.string.event_follower else R.string.event_followers)}"
        } else {
            tvMutual.visibility = View.GONE
        }
    }

    /**
     * Joins non-empty trainer names with ", " into one text, giving each name its own click span;
     * for example "Ann", "", "Bob" gives "Ann, Bob".
     */
    fun showTrainers(value: List<UserProfileDataModel>) {
        if (value.isNotEmpty()) {
            showDetailsSection()
            containerTrainers.visibility = View.VISIBLE
            val ssb = SpannableStringBuilder()

            for (i in 0 until value.size) {
                val userProfile = value[i]
                if (userProfile.fullName.isNotEmpty()) {
                    // The separator depends on the index in the full list, so if the last
                    // trainer's name is empty, the previous name keeps its ", ".
                    val text = if (i == value.lastIndex) {
                        userProfile.fullName
                    } else {
                        "${userProfile.fullName}, "
                    }

                    if (text.isNotEmpty()) {
                        ssb.append(text)
                        // The span covers the name plus any trailing ", ", counted back from the
                        // current end of the builder.
                        ssb.setSpan(initTrainerClick(userProfile), ssb.length - text.length, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            vTrainers.text = ssb
            // Needed so taps on the text reach the TouchableSpan click handlers.
            vTrainers.movementMethod = LinkTouchMovementMethod()
            // A zero highlight colour is fully transparent, so no selection highlight appears on
            // tap.
            vTrainers.highlightColor = 0
        } else {
            containerTrainers.visibility = View.GONE
        }
    }

    /**
     * A non-empty list shows the contacts section and the list; an empty one only clears the
     * adapter and leaves visibility as it was.
     */
    fun showProviderExternalLinks(list: List<ProviderExternalLinkDataModel>) {
        if (list.isNotEmpty()) {
            showContactsSection()
            vExternalLinks.visible()
        }
        externalLinksAdapter.setItems(list)
    }

    /**
     * Each span captures one trainer and calls the onTrainerClick field on tap.
     */
    private fun initTrainerClick(userProfile: UserProfileDataModel): TouchableSpan {
        return object : TouchableSpan(
                ContextCompat.getColor(context, R.color.GCUIForeGroundDefault),
                ContextCompat.getColor(context, R.color.GCUIPink),
                ContextCompat.getColor(context, android.R.color.transparent)
        ) {
            override fun onClick(widget: View) {
                onTrainerClick(userProfile)
            }
        }
    }

    /**
     * The label is set on every call, even when the row is being hidden.
     */
    fun showAvailablePackage(show: Boolean) {
        vPurchasePackage.visibility = if (show) View.VISIBLE else View.GONE
        tvPurchasedText.setText(R.string.package_available_package)
    }

    /**
     * Hiding uses GONE, so the row takes no space in the header.
     */
    fun showAvailableCourses(show: Boolean) {
        vAvailableCourses.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showAvailableOnDemandObjects(show: Boolean) {
        vAvailableOnDemandObjects.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Uses the project's visible extension rather than setting visibility directly as the two
     * methods above do.
     */
    fun showParticipationInformation(show: Boolean) {
        vParticipationInformation.visible(show)
    }

    /**
     * The open-entry row is toggled separately from vParticipationInformation, so each has its own
     * flag.
     */
    fun showParticipationInformationOpenEntry(show: Boolean) {
        vParticipationInformationOpenEntry.visible(show)
    }

}
