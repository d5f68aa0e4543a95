/*
 * Handles the taps on an event's booking buttons: it opens an external booking page or the in-app
 * booking screen, checks in, joins or leaves a waitlist, cancels a booking and shares the event.
 * Leaving a waitlist and cancelling take two steps. The tap stores the event in
 * eventForOnActivityResultAction and shows a confirmation popup with a request code.
 * onActivityResult then runs the action when that code comes back with RESULT_OK. Network calls
 * run on the io scheduler and deliver on the main thread, with the progress indicator shown around
 * them. Their errors go to handleError.
 */
package com.talbebex.android.ui.screens.events.booking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.ExceptionHandlerImpl
import com.talbebex.android.base.mvp.PopupView
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.InternetUtils
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.screens.share.ShareActionSheet
import com.talbebex.android.ui.screens.share.ShareEventPreviewLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The activity and view state are lambdas that are called again on each use, so a null activity
 * makes the actions that need it do nothing.
 */
class EventBookingButtonsListener(
        val activity: () -> BaseActivity?,
        val viewState: () -> EventMainActionsView,
        val activityRequestOffset: Int = 0,
        val bookingRequest: Int = 0
) : BookingButtonStateUtils.DefaultBookingButtonListener {
    /**
     * The request codes are 300 and 301 plus activityRequestOffset, so an offset of 10 gives 310
     * and 311. onActivityResult only reacts to codes built with the same offset.
     */
    val REQEUST_REMOVE_WAITLIST = 300 + activityRequestOffset
    val REQEUST_CANCEL_EVENT = 301 + activityRequestOffset

    /**
     * Set just before a confirmation popup is shown and read in onActivityResult. Nothing here
     * resets it, so a later result with a matching code acts on the last stored event.
     */
    var eventForOnActivityResultAction: EventDataModel? = null

    /**
     * Read from the injector on every access rather than cached.
     */
    val dataManager: DataManager get() = injector.dataManager
    /**
     * Created on the first call to handleError.
     */
    val errorHandler: ExceptionHandlerImpl by lazy {
        ExceptionHandlerImpl()
    }

    override fun onBookClick(event: EventDataModel) {
        // The external page opens only when a URL exists and externalBookingAvailable is true.
        // ifNullSetFalse treats a null flag as false, so such events fall through to the in-app
        // booking screen.
        if (event.externalBookingUrl != null && ifNullSetFalse(event.eventStatus.externalBookingAvailable)) {
            val viewIntent = Intent("android.intent.action.VIEW",
                    Uri.parse(event.externalBookingUrl))
            activity()?.startActivity(viewIntent)
        } else {
            // bookingRequest is passed together with the launcher built from the event id and the
            // one-to-one flag.
            activity()?.startNewActivity(EventBookingActivity::class,
                    bookingRequest,
                    EventBookingActivity.eventBookingArgs(EventBookingPreviewLauncher(event.id, event.isOneToOneEvent)))
        }
    }

    override fun onBookedClick(event: EventDataModel) {
        // The popup is shown only once firstOptional emits. Errors from that source reach
        // handleError.
        event.providerProfile.firstOptional()
                .doOnSuccess { provider ->
                    activity()?.let { activity ->
                        eventForOnActivityResultAction = event
                        // Events that are not one-to-one and have subtype 1 get the appointment
                        // wording. Both branches reuse REQEUST_CANCEL_EVENT, and onActivityResult
                        // repeats the same test to choose the follow-up.
                        if (!event.isOneToOneEvent && event.eventSubType == 1) {
                            viewState().showConfirmationPopup(activity.getString(R.string.booking_cancel_appointment_title),
                                    activity.getString(R.string.booking_cancel_appointment_message),
                                    activity.getString(R.string.booking_cancel_appointment_positive),
                                    activity.getString(R.string.booking_cancel_appointment_negative),
                                    REQEUST_CANCEL_EVENT, true)
                        } else {
                            // The provider name fills the message and falls back to an empty
                            // string when ifNull gives no name.
                            viewState().showConfirmationPopup(activity.getString(R.string.booking_cancel_title),
                                    activity.getString(R.string.booking_cancel_message, provider.ifNull?.name ?: ""),
                                    activity.getString(R.string.booking_cancel_positive),
                                    activity.getString(R.string.booking_cancel_negative),
                                    REQEUST_CANCEL_EVENT, true)
                        }
                    }
                }.subscribe({},
                        { throwable: Throwable ->
                            handleError(throwable)
                        })
    }

    override fun onCheckInClick(event: EventDataModel) {
        // Without a network, or without an activity, the call is never made. A connection popup
        // may be shown instead.
        if (!checkInternetConnections()) return
        viewState().showProgress(true)
        dataManager.onEventCheckIn(event.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState().showProgress(false) }
                .subscribe({}, {
                    handleError(it)
                })
    }

    override fun onAddWaitlistClick(event: EventDataModel) {
        if (!checkInternetConnections()) return
        viewState().showProgress(true)
        dataManager.addToWaitlist(event.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { viewState().showProgress(false) }
                .subscribe({}, {
                    handleError(it)
                })
    }

    /**
     * No network check happens here, because it runs only after the user confirms in
     * onActivityResult.
     */
    override fun onRemoveWaitlistClick(event: EventDataModel) {
        activity()?.let { activity ->
            eventForOnActivityResultAction = event
            viewState().showConfirmationPopup(activity.getString(R.string.booking_waitlist_cancel_title),
                    activity.getString(R.string.booking_waitlist_cancel_message),
                    activity.getString(R.string.booking_waitlist_cancel_positive),
                    activity.getString(R.string.booking_waitlist_cancel_negative),
                    REQEUST_REMOVE_WAITLIST, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All three conditions must hold. Any other request code, or a result other than
        // RESULT_OK, falls through to the next branch or is ignored.
        if ((requestCode == REQEUST_REMOVE_WAITLIST) && (resultCode == Activity.RESULT_OK) && eventForOnActivityResultAction != null) {
            if (!checkInternetConnections()) return
            viewState().showProgress(true)
            dataManager.removeForWaitlist(eventForOnActivityResultAction!!.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { viewState().showProgress(false) }
                    .subscribe({}, {
                        handleError(it)
                    })

        } else if ((requestCode == REQEUST_CANCEL_EVENT) && (resultCode == Activity.RESULT_OK)) {
            if (eventForOnActivityResultAction != null) {
                // A non one-to-one event with subtype 1 opens a conversation with the provider instead of cancelling the booking
                if (!eventForOnActivityResultAction!!.isOneToOneEvent && eventForOnActivityResultAction!!.eventSubType == 1) {
                    // The conversation opens only when a provider is present. The current login
                    // user id and the provider id are passed to ConversationPreviewLauncher.
                    eventForOnActivityResultAction?.providerProfile?.firstOptional()
                            ?.doIfPresent { provider ->
                                activity()?.startNewActivity(ConversationDetailsActivity::class,
                                        ConversationDetailsActivity.argsConversation(ConversationPreviewLauncher(
                                                injector.currentLoginUserProvider.loginUserId, 0L, provider.id)))
                            }
                            ?.subscribe({}, {
                                handleError(it)
                            })
                } else {
                    // Only the cancellation branch needs a network check, because opening the
                    // conversation makes no call here.
                    if (!checkInternetConnections()) return
                    viewState().showProgress(true)
                    dataManager.cancelEventBooking(eventForOnActivityResultAction!!.id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally { viewState().showProgress(false) }
                            .subscribe({}, {
                                handleError(it)
                            })
                }
            }
        }
    }

    override fun onShareClick(event: EventDataModel) {
        // firstOrError takes only the first permissions emission, so later changes do not reopen
        // the sheet. An empty stream goes to handleError.
        dataManager.observeUserPermissions(dataManager.currentLoginUserId)
                .firstOrError()
                .flatMap { userPermissions ->
                    event.providerProfile.firstOptional().doIfPresent { provider ->
                        activity()?.startNewActivity(ShareActionSheet::class, ShareActionSheet.argsShareEvent(ShareEventPreviewLauncher(event.id,
                                provider.id,
                                provider.name,
                                event.title,
                                event.startDateTime.timeInMillis,
                                userPermissions.hasPermission(provider.id, "newsfeedPost"),
                                event.pictureId)))
                    }
                }.subscribe({},
                        { throwable: Throwable ->
                            handleError(throwable)
                        })
    }

    /**
     * Returns false when there is no activity or no network, and true only when both are present.
     * The connection popup appears only if the view state is a PopupView.
     */
    private fun checkInternetConnections(): Boolean {
        activity()?.let {
            if (!InternetUtils.isNetworkAvailable(activity())) {
                if (viewState() is PopupView) {
                    (viewState() as PopupView).showSimplePopup(
                            DefaultPopupPreviewLauncher(
                                    it.getString(R.string.connection_problem),
                                    "",
                                    it.getString(R.string.ok)))
                }

                return false
            }
            return true
        }
        return false
    }

    private fun handleError(throwable: Throwable) {
        // When the activity is gone the error is dropped, because ExceptionHandlerImpl.handle
        // needs it.
        activity()?.let {
            errorHandler.handle(it, throwable, viewState())
        }
    }
}
