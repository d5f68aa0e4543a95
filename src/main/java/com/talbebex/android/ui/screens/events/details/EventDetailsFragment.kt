/*
 * Shows one event's details screen and routes the user's actions from it. The fragment reads an
 * EventDetailsPreviewLauncher from its arguments to build both a Moxy EventDetailsPresenter and an
 * EventDetailsViewModel, and both share the same booking-buttons handler. Clicks on views go to
 * the presenter, which calls back through the EventDetailsView methods to fill widgets or open
 * other screens. One-shot view-model events are observed to open booking dialogs and external
 * links. Arguments must be set through newInstance, and views are only touched after
 * onViewCreated.
 */
package com.talbebex.android.ui.screens.events.details

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.talbebex.android.R
import com.talbebex.android.base.ext.animateAlphaVisibility
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.Html
import com.talbebex.android.databinding.EventDetailsFragmentBinding
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.screens.courses.CoursesActivity
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.booking.EventBookingButtonsListener
import com.talbebex.android.ui.screens.events.booking.EventBookingProcessFragment
import com.talbebex.android.ui.screens.events.booking.EventMainActionsView
import com.talbebex.android.ui.screens.events.booking.manage.EventBookingManageFragment
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotFragment
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessActivity
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsActionSheet
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.EventManageAttandanceActivity
import com.talbebex.android.ui.screens.events.manage.EventManageAttandancePreviewLauncher
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectFragment
import com.talbebex.android.ui.screens.gym.ProviderProfileActivity
import com.talbebex.android.ui.screens.gym.ProviderProfilePreviewLauncher
import com.talbebex.android.ui.screens.map.SimpleMapActivity
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.PackagesActivity
import com.talbebex.android.ui.screens.profile.UserProfileActivity
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import com.talbebex.android.ui.screens.settings.SettingsActivity
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Acts as the Moxy view for EventDetailsPresenter and also as EventMainActionsView; the overrides
 * below only update widgets or start other screens, leaving the decisions to the presenter.
 */
class EventDetailsFragment : BaseMvpFragment<EventDetailsPresenter>(), EventDetailsView, EventMainActionsView {

    /**
     * Assigned by injection, inside providePresenter, or by the Moxy binder; the click listeners
     * set in onViewCreated rely on one of these having run first.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EventDetailsPresenter

    /**
     * Each lookup dereferences view with !!, so reading any of these views before onCreateView or
     * after the view is destroyed throws. lazy keeps the first result, so each reference stays
     * tied to the first view this fragment inflated.
     */
    val eventDetailsView by lazy { view!!.findViewById<EventDetailsWidgetView>(R.id.event_details_fragment_root) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarTitle by lazy { view!!.findViewById<RobotoTextView>(R.id.toolbar_title) }
    val vToolbarRight: RobotoButton by lazy { view!!.findViewById(R.id.toolbar_action_right) }
    val vToolbarLeft: RobotoButton by lazy { view!!.findViewById(R.id.toolbar_action_left) }
    val vToolbarBack: ImageView by lazy { view!!.findViewById(R.id.toolbar_back) }
    val vFetchedProgress: ProgressBar by lazy { view!!.findViewById(R.id.fetched_progress) }
    val vScroll: ScrollView by lazy { view!!.findViewById(R.id.scroll_view) }
    val vAvailablePackagesBtn: RelativeLayout by lazy { view!!.findViewById(R.id.packages_row) }
    val vCourseBtn: RelativeLayout by lazy { view!!.findViewById(R.id.courses_row) }
    val btnContainer: LinearLayout by lazy { view!!.findViewById(R.id.event_details_buttons_container) }
    val btnShare: RobotoButton by lazy { view!!.findViewById(R.id.event_details_share) }
    val btnBook: RobotoButton by lazy { view!!.findViewById(R.id.event_details_book) }
    val btnBookProgress: ProgressBar by lazy { view!!.findViewById(R.id.event_details_tv_book_progress) }
    val vOnlineBtn: RelativeLayout by lazy { view!!.findViewById(R.id.online_row_legacy) }
    val vOnlineText: RobotoTextView by lazy { view!!.findViewById(R.id.online_row_text_legacy) }
    val vOnlineLoginDetailsText: RobotoTextView by lazy { view!!.findViewById(R.id.online_row_login_details_text_legacy) }
    val vTimeSlotsContainer: LinearLayout by lazy { view!!.findViewById(R.id.event_details_time_slots_container) }
    val vTimeSlots: LinearLayout by lazy { view!!.findViewById(R.id.event_details_time_slots) }
    val btnTopShare: ImageView by lazy { view!!.findViewById(R.id.share_action) }
    /**
     * Created on first use and shared with the view model factory, BookingButtonStateUtils and
     * onActivityResult. The activity and the fragment are passed as lambdas, so they are read when
     * the handler needs them rather than when it is created.
     */
    val eventBookingActionsHandler: EventBookingButtonsListener by lazy {
        EventBookingButtonsListener({ baseActivity }, { this }, bookingRequest = 4)
    }
    /**
     * Assigned at the end of onViewCreated; calling showAvailableTimeSlots before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeSlotsAdapter: EventDetailsTimeSlotAdapter
    lateinit var binding: EventDetailsFragmentBinding

    override val layoutId: Int = R.layout.event_details_fragment
    /**
     * Returns null until presenter has been assigned, so callers can check for a presenter without
     * triggering the lateinit exception.
     */
    override val providePresenter: EventDetailsPresenter?
        get() = if (::presenter.isInitialized) presenter else null
    /**
     * The factory runs on the first access of viewModel, in onViewCreated, and takes the event id
     * from the launcher in arguments; if ARG_PREVIEW_LAUNCHER is missing, the !! throws.
     */
    val viewModel: EventDetailsViewModel by viewModels {
        val previewLauncher = arguments?.getParcelable<EventDetailsPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        EventDetailsViewModel.Factory(
            previewLauncher.eventId,
            eventBookingActionsHandler,
            requireActivity().application,
        )
    }

    @ProvidePresenter
    override fun providePresenter(): EventDetailsPresenter {
        // Reads args rather than arguments. The launcher must have been stored by newInstance, and
        // the cast fails if another Parcelable sits under that key. The new presenter is also
        // stored in presenter, so it can be reached before Moxy binds it.
        val launcher = args.getParcelable<Parcelable>(ARG_PREVIEW_LAUNCHER)!! as EventDetailsPreviewLauncher
        return EventDetailsPresenter(launcher).also { presenter = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding and its lifecycle owner are set before the view model is attached, so
        // data-bound LiveData stops updating views once the view lifecycle ends.
        binding = EventDetailsFragmentBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // getContentIfNotHandled returns the payload only once, so a dialog opened here is not
        // reopened when the observer attaches again after the view is recreated.
        viewModel.presentManageBookingsEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val fragment = EventBookingManageFragment()
                fragment.show(childFragmentManager)
            }
        }
        // The emitted booking id goes to the booking process dialog through its args.
        viewModel.presentBookingProcessEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { bookingId ->
                val fragment = EventBookingProcessFragment().apply {
                    arguments = EventBookingProcessFragment.args(bookingId)
                }
                fragment.show(childFragmentManager)
            }
        }
        viewModel.presentTimeSlotSelectionEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val fragment = EventBookingTimeSlotFragment()
                fragment.show(childFragmentManager)
            }
        }
        // Both URL events open the given Uri with ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no installed app can handle it.
        viewModel.presentExternalUrlEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { uri ->
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                requireActivity().startActivity(viewIntent)
            }
        }
        viewModel.presentOnlineUrlEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { uri ->
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                requireActivity().startActivity(viewIntent)
            }
        }
        // The top share icon follows showBookingAction: it is visible when true is emitted and
        // hidden on false.
        viewModel.showBookingAction.observe(viewLifecycleOwner) {
            btnTopShare.visible(it)
        }
        btnTopShare.setOnClickListener { presenter.onShareClicked() }
        // The left toolbar action is hidden, and the back arrow is shown and wired to
        // onBackPressed.
        vToolbarLeft.visible(false)
        vToolbarBack.visible(true)
        vToolbarBack.setOnClickListener { onBackPressed() }
        vToolbarRight.setOnClickListener { presenter.onRightClicked() }
        // The disposable container is passed as a lambda, so it is read from the presenter at the
        // moment the binder needs it.
        eventDetailsView.prepareBinder { presenter.adapterCompositeDisposable }
        eventDetailsView.showAddPhoto(false)
        eventDetailsView.onPrivacySettingsBtn = { presenter.onPrivacyPolicyClicked() }
        eventDetailsView.onEditEventClicked = { presenter.onEditEventClicked() }
        eventDetailsView.onTravelClicked = { presenter.onTravelClicked() }
        eventDetailsView.onGymClicked = {
            baseActivity.startNewActivity(
                ProviderProfileActivity::class,
                ProviderProfileActivity.args(
                    ProviderProfilePreviewLauncher(it.id)
                )
            )
        }
        // Map taps are ignored for non-geo events. For geo events, latitude and longitude are
        // asserted non-null, so a geo event missing either coordinate throws here.
        eventDetailsView.onMapClicked = onMapClicked@{ event, buildingName ->
            if (!event.isGeo) return@onMapClicked
            val lat = event.latitude!!
            val lng = event.longitude!!
            baseActivity.startNewActivity(
                SimpleMapActivity::class,
                SimpleMapActivity.args(
                    SimpleMapActivity.PreviewLauncher(buildingName, lat, lng)
                )
            )
        }
        eventDetailsView.onHostProfileClicked = {
            baseActivity.startNewActivity(
                UserProfileActivity::class,
                UserProfileActivity.args(
                    UserProfilePreviewLauncher(userId = it.id, firstName = it.firstName)
                )
            )
        }
        eventDetailsView.onEventClicked = {
            presenter.onAlternativeEventClicked(it)
        }
        // These rows start hidden; showAvailablePackage, showCourse and showEventDetails make them
        // visible once the presenter has data.
        vAvailablePackagesBtn.visible(false)
        vAvailablePackagesBtn.setOnClickListener { presenter.onPackagesClicked() }
        vCourseBtn.visible(false)
        vCourseBtn.setOnClickListener { presenter.onCourseClicked() }
        vOnlineBtn.visible(false)
        vOnlineBtn.setOnClickListener { presenter.onOnlineSessionClicked() }
        vOnlineLoginDetailsText.visible(false)
        eventDetailsView.showAlternativeEventsRow(false)
        btnShare.setOnClickListener { presenter.onShareClicked() }
        // Created after every listener is set; showAvailableTimeSlots depends on it.
        timeSlotsAdapter = EventDetailsTimeSlotAdapter { presenter.adapterCompositeDisposable }
    }

    /**
     * The spinner and the details swap: show=true shows the spinner and fades the details out, and
     * show=false reverses both.
     */
    override fun showFetchingProgress(show: Boolean) {
        vFetchedProgress.visible(show)
        eventDetailsView.animateAlphaVisibility(show = !show)
    }

    override fun showAlternativeEventsProgress(show: Boolean) {
        eventDetailsView.showAlternativeEventsProgress(show)
    }

    override fun showAlternativeEventsRow(show: Boolean) {
        eventDetailsView.showAlternativeEventsRow(show)
    }

    /**
     * A null rightActionText hides the right toolbar button and clears its text; any non-null
     * text, even an empty one, shows the button.
     */
    override fun showTitle(title: String, rightActionText: String?) {
        setupToolbar(vToolbar, title) { onBackPressed() }
        vToolbarRight.visible(rightActionText != null)
        vToolbarRight.text = rightActionText ?: ""
    }

    /**
     * The online row is shown when event.availableOnline is true. With an onlineUrl, the row shows
     * the formatted link and is enabled, and the login-details line appears only when
     * onlineUrlLoginText is non-empty. Without a URL, the row shows the generic online-session
     * text and is disabled, so its click never reaches the presenter.
     */
    override fun showEventDetails(event: EventDataModel, showConsolidatedEvents: Boolean) {
        eventDetailsView.showEvent(event, isCreateEventMode = false, showConsolidatedEvents)
        vOnlineBtn.visible(event.availableOnline)
        if (event.onlineUrl != null) {
            // The string resource gets the URL substituted into it and is then rendered as HTML.
            vOnlineText.text = Html.fromHtml(requireContext().getString(R.string.event_online_url, event.onlineUrl))
            vOnlineLoginDetailsText.visible(!event.onlineUrlLoginText.isNullOrEmpty())
            vOnlineLoginDetailsText.text = event.onlineUrlLoginText
            vOnlineBtn.isEnabled = true
        } else {
            vOnlineText.text = requireContext().getString(R.string.event_online_session)
            vOnlineLoginDetailsText.text = null
            vOnlineLoginDetailsText.visible(false)
            vOnlineBtn.isEnabled = false
        }
    }

    override fun showCanBookWithPackage(show: Boolean) {
        eventDetailsView.showCanBookWithPackage(show)
    }

    override fun showPrivacyBtn(show: Boolean) {
        eventDetailsView.showPrivacySettingButton(show)
    }

    override fun showPrivacySettingsScreen() {
        baseActivity.startNewActivity(
            SettingsActivity::class,
            SettingsActivity.args(2)
        )
    }

    override fun showEventDetailsAlternative(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        baseActivity.replaceFragmentWithAnimation(
            newInstance(eventDetailsPreviewLauncher)
        )
    }

    override fun showAvailablePackage(show: Boolean) {
        vAvailablePackagesBtn.visible(show)
    }

    /**
     * The lambda maps the presenter's stream of mutual friends with this host to its size, so the
     * widget receives a count; a null id falls back to 0L.
     */
    override fun showHostDetails(hostProfileDataModel: UserProfileDataModel) {
        eventDetailsView.showHostDetails(hostProfileDataModel) {
            presenter.observeMyMutualFriendsWithUser(hostProfileDataModel?.id ?: 0L).map { it.size }
        }
    }

    /**
     * Works like showHostDetails, but counts the provider's mutual followers.
     */
    override fun showProviderDetails(providerProfileDataModel: ProviderProfileDataModel) {
        eventDetailsView.showProviderDetails(providerProfileDataModel) {
            presenter.observeProviderMutualFollowers(providerProfileDataModel?.id ?: 0L).map { it.size }
        }
    }

    /**
     * Rows are built by hand into a LinearLayout. The old rows are removed, the adapter receives
     * the list, and then one view holder per item is created, bound and added. Three events give
     * three rows, and an empty list leaves the container empty.
     */
    override fun showAvailableTimeSlots(events: List<EventDataModel>) {
        vTimeSlots.removeAllViews()
        timeSlotsAdapter.setItems(events)
        for (i in 0 until timeSlotsAdapter.itemCount) {
            val viewHolder = timeSlotsAdapter.createViewHolder(vTimeSlots, 0)
            timeSlotsAdapter.bindViewHolder(viewHolder, i)
            vTimeSlots.addView(viewHolder.itemView)
        }
    }

    override fun showAlternativeEvents(parentEventId: Long, alternativeEvents: List<EventDataModel>) {
        eventDetailsView.showAlternativeEvents(parentEventId, alternativeEvents)
    }

    /**
     * A null event leaves the buttons as they are.
     */
    override fun showEventActionsBtns(eventDataModel: EventDataModel?, inProgress: Boolean, showConsolidatedEvents: Boolean) {
        eventDataModel ?: return
        BookingButtonStateUtils.presentBookingButton(
            BookingButtonStateUtils.BookingStateAction(
                bookingButton = btnBook,
                bookingProgress = btnBookProgress,
                event = eventDataModel,
                eventInProgress = inProgress,
                defaultBookingButtonListener = eventBookingActionsHandler,
                container = btnContainer,
                selectTimeSlotListener = { presenter.onShowTimeSlotsClicked() }
            ), showConsolidatedEvents
        )
        // A null canShare is treated as false, which disables the share button.
        btnShare.isEnabled = ifNullSetFalse(eventDataModel.eventStatus.canShare)
    }

    override fun showEventMenu(show: Boolean) {
        eventDetailsView.showEventMenu(show)
    }

    override fun showShareScreen(sharePreviewLauncher: ShareEventPreviewLauncher) {
        baseActivity.startNewActivity(
            ShareActionSheet::class,
            ShareActionSheet.argsShareEvent(sharePreviewLauncher)
        )
    }

    /**
     * The request code is passed along, so the action sheet's result comes back to the host
     * activity with it.
     */
    override fun showEditScreen(editActionPreviewLauncher: EventActionsPreviewLauncher, request: Int) {
        baseActivity.startNewActivity(
            EventActionsActionSheet::class,
            request,
            EventActionsActionSheet.args(editActionPreviewLauncher)
        )
    }

    override fun showMessageDetails(preview: ConversationPreviewLauncher) {
        baseActivity.startNewActivity(
            ConversationDetailsActivity::class,
            ConversationDetailsActivity.argsConversation(preview)
        )
    }

    override fun showUpdateEventScreen(preview: CreateEventBusinessPreviewLauncher) {
        baseActivity.startNewActivity(
            CreateEventBusinessActivity::class,
            CreateEventBusinessActivity.args(preview)
        )
    }

    override fun showManageAttandanceScreen(eventManageAttandancePreviewLauncher: EventManageAttandancePreviewLauncher) {
        baseActivity.startNewActivity(
            EventManageAttandanceActivity::class,
            EventManageAttandanceActivity.args(eventManageAttandancePreviewLauncher)
        )
    }

    override fun showEventPackages(packagesPreviewLauncher: EventPackagesPreviewLauncher) {
        baseActivity.startNewActivity(
            PackagesActivity::class,
            PackagesActivity.eventArgs(packagesPreviewLauncher)
        )
    }

    /**
     * Results are forwarded to the booking handler after the base class has handled them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        eventBookingActionsHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun scrollToTop() {
        // FOCUS_UP scrolls the ScrollView to its top.
        vScroll.fullScroll(ScrollView.FOCUS_UP)
    }

    override fun showCourse(course: CourseDataModel) {
        if (course != null) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.title_bg_pink)
            if (drawable != null) {
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string. SRC_OVER paints the course colour over the pink drawable, which becomes
                // the title background, and the text is set to white.
                drawable.setColorFilter(Color.parseColor(course.colour), PorterDuff.Mode.SRC_OVER)
                vToolbarTitle.background = drawable
            }
            vToolbarTitle.setTextColor(requireContext().getColorCompat(R.color.white))
            vCourseBtn.visible(true)
        } else {
            // Restores the default title colour and removes the background.
            vToolbarTitle.setTextColor(requireContext().getColorCompat(R.color.GCUIForeGroundDefault))
            vToolbarTitle.setBackgroundResource(0)
            vCourseBtn.visible(false)
        }
    }

    override fun showCourseScreen(courseDetailsLauncher: ProviderCourseDetailsLauncher) {
        baseActivity.startNewActivity(
            CoursesActivity::class,
            CoursesActivity.courseDetailsArgs(courseDetailsLauncher)
        )
    }

    override fun shareOnlineUrl(intent: Intent) {
        baseActivity.startActivity(intent)
    }

    /**
     * Sets the result on the host activity and finishes it, so the result goes back to whatever
     * started that activity.
     */
    override fun closeWithResult(result: Int) {
        baseActivity.setResult(result)
        baseActivity.finish()
    }

    /**
     * Swaps in a fresh details fragment without the animated transition used by
     * showEventDetailsAlternative.
     */
    override fun showBookedEventDetails(eventDetailsPreviewLauncher: EventDetailsPreviewLauncher) {
        baseActivity.replaceFragment(
            newInstance(eventDetailsPreviewLauncher)
        )
    }

    override fun showShareOptions(eventDataModel: EventDataModel) {
        eventBookingActionsHandler.onShareClick(eventDataModel)
    }

    override fun showTimeSlotsDialog() {
        val fragment = EventBookingTimeSlotFragment()
        fragment.show(childFragmentManager)
    }

    override fun showTimeSlotSelectDialog(onSelect: (event: EventDataModel) -> Unit) {
        // The selection callback is passed to the dialog through its constructor.
        val fragment = EventTimeSlotSelectFragment(onSelect)
        fragment.show(childFragmentManager)
    }

    companion object {
        /**
         * Key shared by newInstance, providePresenter and the viewModels factory.
         */
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

        /**
         * The only code here that stores the launcher; a fragment built with the bare constructor
         * fails in providePresenter or when viewModel is first read.
         */
        fun newInstance(previewLauncher: EventDetailsPreviewLauncher) = EventDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }
}
