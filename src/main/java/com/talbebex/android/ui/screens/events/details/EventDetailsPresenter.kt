/*
 * Moxy presenter for the event details screen: it loads one event by id from the data manager,
 * then pushes its details, time slots, alternative events, packages and action buttons to the view
 * as the observed data changes. Network requests start once, in init. attachView subscribes
 * observers that combine the event with the user's permissions, bookings, feature flags and
 * consolidated events each time a view attaches. The main attachView combine caches event,
 * userPermissions and showConsolidatedEvents, and most click handlers and permission checks read
 * those cached values, so they do nothing until the event has arrived. Popups and child screens
 * report back through onActivityResult, matched by the request codes in the companion object.
 */
package com.talbebex.android.ui.screens.events.details

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.lazyInject
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.db.dao.PrivacyPolicyDao
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.exceptions.ApiMessageException
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.ui.screens._base.ProviderPresenterHelper
import com.talbebex.android.ui.screens._base.UserPresenterHelper
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsActionSheet
import com.talbebex.android.ui.screens.events.edit_popup.EventActionsPreviewLauncher
import com.talbebex.android.ui.screens.events.manage.EventManageAttandancePreviewLauncher
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.packages.list.EventPackagesPreviewLauncher

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.subjects.BehaviorSubject

import moxy.InjectViewState

@InjectViewState
class EventDetailsPresenter(val previewLauncher: EventDetailsPreviewLauncher) :
    BasePresenter<EventDetailsView>(), ProviderPresenterHelper by ProviderPresenterHelper.Impl(), UserPresenterHelper by UserPresenterHelper.Impl() {

    /**
     * Request codes passed to showConfirmationPopup and showEditScreen, and matched in
     * onActivityResult to tell the returning popup or screen apart.
     */
    companion object {
        const val REQUEST_LEARN_PRIVACY = 1
        const val REQUEST_EDIT_POPUP = 2
        const val REQUEST_CANCEL_POPUP = 3
        const val REQUEST_BOOKING = 4
    }

    /**
     * Set inside the attachView permissions combine and read by the click handlers and
     * hasPermissionTo; it stays null until the event and permissions have both emitted.
     */
    var event: EventDataModel? = null

    /**
     * Cached together with event; while it is null, hasPermissionTo returns false for every
     * permission.
     */
    var userPermissions: UserPermissionsDataModel? = null

    var course: CourseDataModel? = null

    private val privacyPolicyDao: PrivacyPolicyDao by lazyInject { it.privacyPolicyDao }

    /**
     * Starts as true, so the action buttons render in progress until requestEvent completes; only
     * completion sets it to false.
     */
    internal var eventFetching = BehaviorSubject.createDefault(true)
    /**
     * When true, manage, message and cancel actions first ask the user to pick a time slot instead
     * of acting on the shown event.
     */
    internal var showConsolidatedEvents: Boolean = false

    /**
     * Holds the event awaiting cancel confirmation between onCancelEventClicked and the
     * REQUEST_CANCEL_POPUP result.
     */
    private var cancelEventDataModel: EventDataModel? = null

    /**
     * Emits true only when the parent event's consolidated list is non-empty and the consolidation
     * flag is enabled. combineLatest waits until both sources have emitted once, and each
     * subscriber gets its own subscription to both sources.
     */
    private val hasConsolidatedEvents: Observable<Boolean> = Observable
        .combineLatest(
            dataManager
                .observeConsolidatedEvents(previewLauncher.parentEventId)
                .map { it.isNotEmpty() },
            dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENTS_CONSOLIDATE_RECURRING_EVENTS),
            BiFunction<Boolean, Boolean, Boolean> { hasEvents, featureEnabled ->
                hasEvents && featureEnabled
            }
        )

    init {
        // Progress is shown before any data arrives and is hidden in the requestEvent completion
        // handler.
        viewState.showFetchingProgress(true)
        viewState.showTitle(application.getString(R.string.event))

        bindSubscribe(
            dataManager.requestEvent(previewLauncher.eventId)
                .doOnComplete {
                    viewState.showFetchingProgress(false)
                    eventFetching.onNext(false)
                }
                .doOnError {
                    // Only this specific API error closes the screen with RESULT_CANCELED; any
                    // other error leaves the screen open.
                    if (it is ApiMessageException && it.code == "2007") {
                        viewState.closeWithResult(Activity.RESULT_CANCELED)
                    }
                }
        )

        // Results are not handled here; attachView picks them up through observeAlternativeEvents
        // keyed by parentEventId.
        bindSubscribe(dataManager.requestAlternativeEvents(previewLauncher.eventId))

        // Only do this once
        bindSubscribe(
            dataManager.observeEvent(previewLauncher.eventId)
                .filterOutOptional()
                .take(1)
                .doOnNext {
                    // The status request waits for the first stored event so that it uses the id
                    // of the loaded model.
                    bindSubscribe(dataManager.requestEventStatus(it.id))
                }
        )
    }

    override fun attachView(view: EventDetailsView?) {
        super.attachView(view)

        // An empty list still reaches showAlternativeEvents, but the progress indicator is hidden
        // only once at least one alternative exists.
        bindAttachedSubscribe(
            dataManager.observeAlternativeEvents(previewLauncher.parentEventId)
                .doOnNext {
                    if (it.isNotEmpty()) {
                        viewState.showAlternativeEventsProgress(false)
                    }

                    viewState.showAlternativeEvents(
                        previewLauncher.eventId,
                        it
                    )
                }
        )

        // The time slot list is the consolidated events of this event only when the event is
        // marked showConsolidated and the feature flag is on; otherwise it is an empty list.
        bindAttachedSubscribe(
            updatingDebounce(
                Observable.combineLatest(
                    dataManager.observeEvent(previewLauncher.eventId).filterOutOptional(),
                    dataManager.observeConsolidatedEvents(previewLauncher.eventId),
                    dataManager.observeFeatureFlagEnabled(FeatureFlag.EVENTS_CONSOLIDATE_RECURRING_EVENTS),
                    Function3<EventDataModel, List<EventDataModel>, Boolean, List<EventDataModel>> { event, consolidatedEvents, featureEnabled ->
                        if (event.showConsolidated && featureEnabled) {
                            consolidatedEvents
                        } else {
                            emptyList()
                        }
                    }
                )
            )
                .doOnNext {
                    viewState.showAvailableTimeSlots(it)
                }
        )

        // This combine decides whether actions go through the time slot picker. Bookings are
        // checked for the logged-in user plus every active sub-profile, and switchMap restarts the
        // bookings query when the sub-profile list changes. For example, with showConsolidated set
        // and consolidated events present, one existing booking makes the flag false, so actions
        // apply to this event directly.
        bindAttachedSubscribe(
            Observable.combineLatest(
                dataManager
                    .observeEvent(previewLauncher.eventId)
                    .filterOutOptional(),
                dataManager.observeUserPermissions(dataManager.currentLoginUserId),
                dataManager
                    .observeUserSubProfiles(dataManager.currentLoginUserId, UserProfileModel.ParentStatus.Active)
                    .switchMap {
                        val ids = arrayListOf(dataManager.currentLoginUserId).apply {
                            addAll(it.map { it.id })
                        }

                        dataManager
                            .observeEventBookings(previewLauncher.eventId, ids)
                            .map { bookings -> bookings.isNotEmpty() }
                    },
                hasConsolidatedEvents,
                Function4<EventDataModel, UserPermissionsDataModel, Boolean, Boolean, Pair<EventDataModel, Boolean>> { event, permissions, hasEventBookings, hasConsolidated ->
                    userPermissions = permissions
                    // These assignments happen before the doOnNext below, so hasPermissionTo and
                    // canSendMessageToAttendance there already see the current values.
                    this.event = event
                    return@Function4 Pair(event, event.showConsolidated && hasConsolidated && !hasEventBookings)
                }
            )
                .doOnNext {
                    // Because && binds tighter than ||, host attendance permission counts only
                    // when the logged-in user is the event's host, while the other three
                    // conditions open the menu on their own.
                    showConsolidatedEvents = it.second
                    viewState.showEventDetails(it.first, it.second)
                    // The host's actions (EventActionsActionSheet) open from the event menu, shown to whoever may take one
                    viewState.showEventMenu(hasPermissionTo("eventUpdate") || hasPermissionTo("eventAttendance") || canSendMessageToAttendance()
                        || hasPermissionTo("eventHostAttendance") && dataManager.currentLoginUserId == it.first.hostId)
                }
        )

        // Unlike the showConsolidatedEvents field, the button flag here ignores bookings and
        // combines only the event's showConsolidated with hasConsolidatedEvents.
        bindAttachedSubscribe(
            Observable.combineLatest(
                dataManager
                    .observeEvent(previewLauncher.eventId)
                    .filterOutOptional(),
                eventFetching,
                hasConsolidatedEvents,
                Function3<EventDataModel, Boolean, Boolean, Triple<EventDataModel, Boolean, Boolean>> { event, fetching, hasConsolidated ->
                    Triple(event, fetching, hasConsolidated)
                }
            )
                .doOnNext {
                    viewState.showEventActionsBtns(
                        eventDataModel = it.first,
                        inProgress = it.second,
                        showConsolidatedEvents = it.first.showConsolidated && it.third
                    )
                }
        )

        bindAttachedSubscribe(
            dataManager
                .observeEventPackages(previewLauncher.eventId)
                .doOnNext {
                    viewState.showAvailablePackage(it.isNotEmpty())
                }
        )

        // The privacy row is shown only while the remove flag is off and the stored preference
        // still allows it; onPrivacyPolicyClicked clears that preference, which hides the row
        // through this observer.
        bindAttachedSubscribe(
            Observable.combineLatest(
                dataManager.observeFeatureFlagEnabled(FeatureFlag.PRIVACY_REMOVE_LEARN_ABOUT_PRIVACY),
                privacyPolicyDao.observeShowPrivacyPolicyRow(),
                BiFunction<Boolean, Boolean, Boolean> { removeLearnAboutPrivacy, showRow ->
                    !removeLearnAboutPrivacy && showRow
                }
            )
                .doOnNext {
                    viewState.showPrivacyBtn(it)
                }
        )

        // Only methods marked isPackage count, so the book-with-package hint appears when at least
        // one package method is available.
        bindAttachedSubscribe(
            dataManager.observeEventAvailablePaymentMethods(
                previewLauncher.eventId, 1
            )
                .map { methods -> methods.filter { it.isPackage } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    viewState.showCanBookWithPackage(it.isNotEmpty())
                }
        )
    }

    fun onRightClicked() {
    }

    fun onPrivacyPolicyClicked() {
        // The preference is cleared before the popup is shown, so the row stays hidden whether or
        // not the user confirms.
        bindSubscribe(privacyPolicyDao.saveShowPrivacyPolicyRow(false))
        viewState.showConfirmationPopup(
            application.getString(R.string.learn_privacy_settings_title),
            application.getString(R.string.learn_privacy_settings_message),
            application.getString(R.string.learn_privacy_settings_message_positive),
            application.getString(R.string.learn_privacy_settings_message_negative),
            REQUEST_LEARN_PRIVACY
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A positive answer to the learn-privacy popup opens the privacy settings screen; a
        // negative one does nothing.
        if (REQUEST_LEARN_PRIVACY == requestCode && resultCode == Activity.RESULT_OK) {
            viewState.showPrivacySettingsScreen()
        }

        if (REQUEST_EDIT_POPUP == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra yields -1, which returns without action.
            val result = data.getIntExtra(EventActionsActionSheet.EXTRA_ACTION, -1)

            when {
                result == -1 -> return
                // The non-null assertions rely on event having been cached by the attachView
                // combine; the action sheet is opened from onEditEventClicked, which runs only
                // when event is set.
                result == EventActionsActionSheet.RESULT_UPDATE_EVENT -> viewState.showUpdateEventScreen(
                    CreateEventBusinessPreviewLauncher(
                        event!!.providerId,
                        event!!.id,
                        0L
                    )
                )
                result == EventActionsActionSheet.RESULT_MESSAGE_ATTENDANCE -> onMessageAttendeesClicked()
                result == EventActionsActionSheet.RESULT_MANAGE_ATTENDANCE -> onManageAttendeesClicked()
                result == EventActionsActionSheet.RESULT_CANCEL_EVENT -> onCancelEventClicked()
            }
        } else if (requestCode == REQUEST_CANCEL_POPUP && resultCode == Activity.RESULT_OK) {
            // Nothing is cancelled when no event is pending; doFinally clears the pending event
            // and hides progress on both success and error.
            cancelEventDataModel?.apply {
                viewState.showProgress(true)

                bindSubscribe(
                    dataManager
                        .cancelEvent(id)
                        .doFinally {
                            cancelEventDataModel = null
                            viewState.showProgress(false)
                        }
                )
            }
        } else if (requestCode == REQUEST_BOOKING && resultCode == Activity.RESULT_OK) {
            viewState.scrollToTop()

            if (data != null) {
                // A missing extra reads as 0L, and 0L skips navigation. For example, while showing
                // event 5, a booked id of 7 opens event 7, while a booked id of 5 only scrolls to
                // the top.
                val bookedEventId =
                    data.getLongExtra("EXTRA_RESULT_BOOKED_EVENT_ID", 0)
                if (bookedEventId != 0L && (event == null || bookedEventId != event!!.id)) {
                    viewState.showBookedEventDetails(
                        EventDetailsPreviewLauncher(
                            eventId = bookedEventId
                        )
                    )
                }
            }
        }
    }

    fun onAlternativeEventClicked(eventId: Long) {
        // The new screen gets the current parent id, so its alternatives come from the same parent
        // group as this screen.
        viewState.showEventDetailsAlternative(
            EventDetailsPreviewLauncher(
                eventId = eventId,
                parentEventId = if (previewLauncher.parentEventId != previewLauncher.eventId) previewLauncher.parentEventId else previewLauncher.eventId
            )
        )
    }

    fun onEditEventClicked() {
        event?.apply {
            // Each action flag is computed from the cached permissions: update needs eventUpdate
            // on an event that is neither cancelled nor one-to-one, while cancel needs eventUpdate
            // on an event that is not cancelled.
            viewState.showEditScreen(
                EventActionsPreviewLauncher(
                    canUpdate = this@EventDetailsPresenter.hasPermissionTo("eventUpdate") && !isCanceled && !isOneToOneEvent,
                    canCancel = this@EventDetailsPresenter.hasPermissionTo("eventUpdate") && !isCanceled,
                    canMessageAttendees = canSendMessageToAttendance(),
                    canManageAttendees = this@EventDetailsPresenter.hasPermissionTo("eventAttendance") || this@EventDetailsPresenter.hasPermissionTo("eventHostAttendance") && dataManager.currentLoginUserId == hostId
                ),
                REQUEST_EDIT_POPUP
            )
        }
    }

    fun onTravelClicked() {
        event?.apply {
            viewState.showMessageDetails(
                ConversationPreviewLauncher(
                    dataManager.currentLoginUserId,
                    0L,
                    providerId
                )
            )
        }
    }

    internal fun canSendMessageToAttendance(): Boolean {
        event?.apply {
            // Requires directMessage and at least one booked place. For example, 1 place booked
            // with isAttending true gives false, while 2 places booked give true if the permission
            // is held.
            return hasPermissionTo("directMessage") && eventStatus.totalPlacesBooked != 0 && !(eventStatus.totalPlacesBooked == 1 && eventStatus.isAttending)
        }

        return false
    }

    internal fun hasPermissionTo(permission: String): Boolean {
        // With no cached event the provider id falls back to 0, and with no cached permissions the
        // result is false.
        return userPermissions?.hasPermission(event?.providerId ?: 0, permission) ?: false
    }

    fun onPackagesClicked() {
        viewState.showEventPackages(
            EventPackagesPreviewLauncher(
                eventId = previewLauncher.eventId
            )
        )
    }

    fun onCourseClicked() {
        course?.apply {
            viewState.showCourseScreen(
                ProviderCourseDetailsLauncher(
                    providerId = providerId,
                    courseId = id
                )
            )
        }
    }

    fun onOnlineSessionClicked() {
        event?.apply {
            onlineUrl?.apply {
                // onlineUrl is used directly as the intent data; nothing happens when the event or
                // its URL is null.
                val intent = Intent(Intent.ACTION_VIEW, this)
                viewState.shareOnlineUrl(intent)
            }
        }
    }

    fun onShareClicked() {
        event?.apply { viewState.showShareOptions(this) }
    }

    fun onShowTimeSlotsClicked() {
        viewState.showProgress(true)

        // take(1) uses one snapshot of the consolidated events. The status of every slot is
        // refreshed in parallel before the dialog opens. An empty list completes at once and still
        // opens the dialog, while the first failing request hides progress without opening it.
        bindSubscribe(
            dataManager
                .observeConsolidatedEvents(previewLauncher.eventId)
                .take(1)
                .flatMap {
                    val completables = it.map { dataManager.requestEventStatus(it.id) }
                    Completable.merge(completables).andThen(Observable.just(it))
                }
                .doOnNext {
                    viewState.showProgress(false)
                    viewState.showTimeSlotsDialog()
                }
                .doOnError {
                    viewState.showProgress(false)
                }
        )
    }

    fun onManageAttendeesClicked() {
        // With consolidated slots the user picks a slot first and the overload below runs on that
        // slot; otherwise it runs on the cached event.
        if (showConsolidatedEvents) {
            showTimeSlotSelectDialog { onManageAttendeesClicked(it) }
        } else {
            event?.apply { onManageAttendeesClicked(this) }
        }
    }

    /**
     * Opens attendance management for whichever slot or event was passed, using that model's own
     * id and provider id.
     */
    fun onManageAttendeesClicked(eventDataModel: EventDataModel) {
        viewState.showManageAttandanceScreen(
            EventManageAttandancePreviewLauncher(
                eventId = eventDataModel.id,
                providerId = eventDataModel.providerId
            )
        )
    }

    fun onMessageAttendeesClicked() {
        if (showConsolidatedEvents) {
            showTimeSlotSelectDialog { onMessageAttendeesClicked(it) }
        } else {
            event?.apply { onMessageAttendeesClicked(this) }
        }
    }

    /**
     * Opens a conversation scoped to the given event's provider and id.
     */
    fun onMessageAttendeesClicked(eventDataModel: EventDataModel) {
        viewState.showMessageDetails(
            ConversationPreviewLauncher(
                dataManager.currentLoginUserId,
                0L,
                eventDataModel.providerId,
                eventDataModel.id
            )
        )
    }

    fun onCancelEventClicked() {
        if (showConsolidatedEvents) {
            showTimeSlotSelectDialog { onCancelEventClicked(it) }
        } else {
            event?.apply { onCancelEventClicked(this) }
        }
    }

    fun onCancelEventClicked(eventDataModel: EventDataModel) {
        // The chosen event is kept until onActivityResult receives REQUEST_CANCEL_POPUP, which
        // performs the actual cancellation.
        cancelEventDataModel = eventDataModel

        viewState.showConfirmationPopup(
            application.getString(R.string.cancel_event_title),
            application.getString(R.string.cancel_event_message),
            application.getString(R.string.ok),
            application.getString(R.string.dismiss),
            REQUEST_CANCEL_POPUP
        )
    }

    /**
     * Shares the refresh flow of onShowTimeSlotsClicked, but hands onSelect to the view so that
     * the picked slot is passed to the caller's overload.
     */
    private fun showTimeSlotSelectDialog(onSelect: (EventDataModel) -> Unit) {
        viewState.showProgress(true)

        bindSubscribe(
            dataManager
                .observeConsolidatedEvents(previewLauncher.eventId)
                .take(1)
                .flatMap {
                    val completables = it.map { dataManager.requestEventStatus(it.id) }
                    Completable.merge(completables).andThen(Observable.just(it))
                }
                .doOnNext {
                    viewState.showProgress(false)
                    viewState.showTimeSlotSelectDialog(onSelect)
                }
                .doOnError {
                    viewState.showProgress(false)
                }
        )
    }
}
