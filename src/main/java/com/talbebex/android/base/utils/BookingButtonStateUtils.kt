/*
 * Decides which single state an event's booking button shows and applies that state's label,
 * colours, enabled flag and click handler. presentBookingButton first resets the shared views,
 * then walks a fixed-priority list of conditions on the event and hands off to one private
 * builder. Most builders route clicks to the DefaultBookingButtonListener carried in
 * BookingStateAction; the availability state calls selectTimeSlotListener instead. Time checks
 * compare event timestamps with the device clock at the moment of the call, so the result can
 * change if the same event is presented again later.
 */
package com.talbebex.android.base.utils

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import android.widget.Button
import com.talbebex.android.R
import com.talbebex.android.base.ext.getColorCompat
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.helpers.ifNullSetFalse
import java.util.Calendar

/**
 * This file is a help to handle and create the state for the booking button (Book, CheckIn, Cancel, Waitlist, etc)
 * Key notes:
 * - Relies on eventStatus and time-related checks to determine ui-logic
 */
object BookingButtonStateUtils {
    val BUTTON_MANAGE_ATTENDEES: Int = 1
    /**
     * Value written to the button's tag at the start of every presentBookingButton call.
     */
    val BUTTON_ELSE: Int = 2
    /**
     * Counted in milliseconds because it is combined with Calendar.timeInMillis; 15 * MINUTE is
     * 900000.
     */
    private const val MINUTE = 60 * 1000 // this is 60 seconds

    /**
     * Can run repeatedly on the same views, so each call starts from a known baseline before a
     * builder changes only what its state needs.
     */
    fun presentBookingButton(action: BookingStateAction, showConsolidatedEvents: Boolean = false) {
        val event = action.event
        val context = action.bookingButton.context

        // These resets matter because builders such as buildCheckIn never set isEnabled or the
        // container, and would otherwise keep a disabled or hidden look left by an earlier call.
        action.container?.visible(true)
        action.bookingButton.isEnabled = true
        action.bookingButton.tag = BUTTON_ELSE
        action.bookingProgress.visibility = View.GONE

        // The first true branch wins, so order sets priority: an event that is checked in and also
        // cancelled hits the checked-in branch and only has its container hidden.
        when {
            action.eventInProgress -> buildInProgress(context, action)
            showConsolidatedEvents -> buildViewAvailability(action, context)
            ifNullSetFalse(event.eventStatus.userCheckedIn) -> buildUndefined(context, action)
            event.isCanceled -> buildCancelled(context, action)
            event.eventStatus.isAttending -> {
                when {
                    // Check-in is offered from 15 minutes before start onward. With start at 10:00
                    // and now 9:50, 9:45 > 9:50 is false, so Check In shows; at 9:40 the test is
                    // true and the cancel branch is tried.
                    !isBeforeStartEvent(event.startDateTime, 15) -> buildCheckIn(context, action)
                    ifNullSetFalse(event.eventStatus.canCancel) -> buildCancel(context, action)
                    else -> buildUndefined(context, action)
                }
            }
            ifNullSetFalse(event.eventStatus.canBook) -> buildBook(action, context)
            // External booking needs both the flag and a non-null URL, and it reuses buildBook, so
            // its click also arrives at onBookClick.
            ifNullSetFalse(event.eventStatus.externalBookingAvailable) && event.externalBookingUrl != null -> buildBook(action, context)
            event.eventStatus.isInWaitList -> buildRemoveFromWaitlist(context, action)
            ifNullSetFalse(event.eventStatus.waitListAvailable) -> buildAddToWaitlist(context, action)
            else -> buildUndefined(context, action)
        }
    }

    /**
     * True while now is earlier than start minus minusMinutes; the default of 0 compares against
     * the start itself.
     */
    private fun isBeforeStartEvent(startDate: Calendar, minusMinutes: Int = 0): Boolean =
        (startDate.timeInMillis - minusMinutes * MINUTE) > Calendar.getInstance().timeInMillis

    /**
     * True once now is later than end plus addMinutes, which gives a grace period after the event
     * ends.
     */
    private fun isAfterEvent(endDate: Calendar, addMinutes: Int = 0): Boolean =
        (endDate.timeInMillis + addMinutes * MINUTE) < Calendar.getInstance().timeInMillis

    /**
     * Clearing the listener and disabling the button keeps a click handler from an earlier state
     * from firing on a cancelled event.
     */
    private fun buildCancelled(context: Context, action: BookingStateAction) {
        action.container?.visible(false)
        action.bookingButton.text = context.getString(R.string.event_canceled)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForeGroundDefault))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_secondary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(null)
        action.bookingButton.isEnabled = false
    }

    /**
     * Enabled state and container visibility are left to the reset done by presentBookingButton.
     */
    private fun buildCheckIn(context: Context, action: BookingStateAction) {
        action.bookingButton.text = context.getString(R.string.event_check_in)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForegroundLight))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_primary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                action.defaultBookingButtonListener.onCheckInClick(action.event)
            }
        })
    }

    /**
     * Primary styling and light text match Book and Check In; the leave and cancel actions use
     * secondary styling.
     */
    private fun buildAddToWaitlist(context: Context, action: BookingStateAction) {
        action.bookingButton.text = context.getString(R.string.event_join_waitlist)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForegroundLight))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_primary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                action.defaultBookingButtonListener.onAddWaitlistClick(action.event)
            }
        })
    }

    /**
     * The click reports onRemoveWaitlistClick with the same event instance the state was built
     * from.
     */
    private fun buildRemoveFromWaitlist(context: Context, action: BookingStateAction) {
        action.bookingButton.text = context.getString(R.string.event_leave_waitlist)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForeGroundDefault))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(action.bookingButton.context, R.color.button_secondary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                action.defaultBookingButtonListener.onRemoveWaitlistClick(action.event)
            }
        })
    }

    /**
     * color is a colour value applied straight to the background drawable with setTint, not a
     * resource id passed through a colour state list as in the other builders.
     */
    private fun buildCheckedIn(context: Context, action: BookingStateAction, color: Int) {
        action.bookingButton.text = context.getString(R.string.event_checked_in)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForegroundLight))
        action.bookingButton.background.setTint(color)
        action.bookingButton.setOnClickListener(null)
        action.bookingButton.isEnabled = false
    }

    /**
     * A cancelled event takes the cancelled rendering rather than the finished label, so both
     * disabled states hide the container in the same way.
     */
    private fun buildFinished(context: Context, action: BookingStateAction) {
        if (action.event.isCanceled) {
            buildCancelled(action.bookingButton.context, action)
        } else {
            action.container?.visible(false)
            action.bookingButton.text = action.bookingButton.context.getString(R.string.event_finished)
            action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForeGroundDefault))
            action.bookingButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    action.bookingButton.context,
                    R.color.button_secondary_cta_square_corner_color
                )
            )
            action.bookingButton.setOnClickListener(null)
            action.bookingButton.isEnabled = false
        }
    }

    /**
     * Used for both in-app and external booking; which kind applies is not passed to the listener.
     */
    private fun buildBook(action: BookingStateAction, context: Context) {
        action.bookingButton.text = context.getString(R.string.event_book)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForegroundLight))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_primary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                action.defaultBookingButtonListener.onBookClick(action.event)
            }
        })
    }

    /**
     * Taken whenever showConsolidatedEvents is true and no event check is in progress, whatever
     * the event's own booking status.
     */
    private fun buildViewAvailability(action: BookingStateAction, context: Context) {
        action.bookingButton.text = context.getString(R.string.event_view_availability)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForegroundLight))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_primary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Bypasses DefaultBookingButtonListener and invokes the lambda from
                // BookingStateAction.
                action.selectTimeSlotListener.invoke()
            }
        })
    }

    /**
     * The progress view is only visible in this state because presentBookingButton hides it before
     * choosing a builder.
     */
    private fun buildInProgress(context: Context, action: BookingStateAction) {
        action.bookingProgress.visibility = View.VISIBLE
        action.bookingButton.text = context.getString(R.string.event_checking)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForeGroundDefault))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.button_secondary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(null)
        action.bookingButton.isEnabled = false
    }

    /**
     * The cancel label's click is delivered through onBookedClick, not a separate cancel callback.
     */
    private fun buildCancel(context: Context, action: BookingStateAction) {
        action.bookingButton.text = context.getString(R.string.event_cancel)
        action.bookingButton.setTextColor(getColorCompat(context, R.color.GCUIForeGroundDefault))
        action.bookingButton.setBackgroundTintList(ContextCompat.getColorStateList(action.bookingButton.context, R.color.button_secondary_cta_square_corner_color))
        action.bookingButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                action.defaultBookingButtonListener.onBookedClick(action.event)
            }
        })
    }

    /**
     * Only hides the container, if there is one; the button keeps whatever text, colours and
     * listener it already had.
     */
    private fun buildUndefined(context: Context, action: BookingStateAction) {
        action.container?.visible(false)
    }

    /**
     * Bundles the views, the event and the callbacks one presentBookingButton call needs;
     * eventInProgress is mutable but read once per call.
     */
    class BookingStateAction(
        val bookingButton: Button,
        val bookingProgress: View,
        val event: EventDataModel,
        var eventInProgress: Boolean,
        val defaultBookingButtonListener: DefaultBookingButtonListener,
        val container: View?,
        val selectTimeSlotListener: () -> Unit
    )

    /**
     * No-op implementation for screens that show the button but do not react to its clicks.
     */
    class EmptyDefaultBookingButtonListener : DefaultBookingButtonListener {
        override fun onAddWaitlistClick(event: EventDataModel) {
        }

        override fun onRemoveWaitlistClick(event: EventDataModel) {
        }

        override fun onBookedClick(event: EventDataModel) {
        }

        override fun onShareClick(event: EventDataModel) {
        }

        override fun onBookClick(event: EventDataModel) {
        }

        override fun onCheckInClick(event: EventDataModel) {
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        }
    }

    /**
     * Of these callbacks, this object only ever invokes the add-waitlist, remove-waitlist, booked,
     * book and check-in methods.
     */
    interface DefaultBookingButtonListener {
        fun onAddWaitlistClick(event: EventDataModel)
        fun onRemoveWaitlistClick(event: EventDataModel)
        fun onBookedClick(event: EventDataModel)
        fun onShareClick(event: EventDataModel)
        fun onBookClick(event: EventDataModel)
        fun onCheckInClick(event: EventDataModel)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
