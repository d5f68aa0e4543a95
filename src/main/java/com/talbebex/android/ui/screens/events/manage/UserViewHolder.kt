/*
 * Binds one event booking to a list row, showing the attendee's name and avatar plus two circular
 * check boxes for paid and attended. For external bookings the name comes from the external user;
 * otherwise it comes from the user profile, with a fallback to an unknown-name string when neither
 * is present. Tapping a box flips it, writes the new state into the same data object and hands
 * that object to onChanged, so the caller always receives the mutated booking.
 */
package com.talbebex.android.ui.screens.events.manage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.EventBookingDataModel
import com.talbebex.android.domain.models.event.EventBookingModel
import com.talbebex.android.ui.wigets.CircularCheckBox

class UserViewHolder(
    val onChanged: (data: EventBookingDataModel) -> Unit,
    viewGroup: ViewGroup,
) : CoreAdapter.ViewHolder<EventBookingDataModel>(R.layout.manage_attends_item, viewGroup) {

    /**
     * Each view is looked up once, on first use, and then reused for every later show call on this
     * holder.
     */
    val image by lazy { itemView.findViewById<ImageView>(R.id.manage_attends_iv_avatar) }
    val name by lazy { itemView.findViewById<TextView>(R.id.manage_attends_tv_name) }
    val vPaid by lazy { itemView.findViewById<CircularCheckBox>(R.id.manage_attends_check_paid) }
    val vAttend by lazy { itemView.findViewById<CircularCheckBox>(R.id.manage_attends_check_attend) }

    override fun show(data: EventBookingDataModel, position: Int, totalSize: Int) {
        super.show(data, position, totalSize)

        // External users always get the placeholder avatar; only profile users have an image
        // loaded.
        if (data.isExternalUser) {
            image.setImageResource(R.drawable.ic_user_placeholder)
            data.externalUser.doIfPresent { name.text = it.fullName }
                .doIfNotPresent { name.text = itemView.context.getString(R.string.string_unknown) }
                .bindSubscribe()
        } else {
            data.userProfile.doIfPresent {
                name.text = it.fullName
                it.image.prepare().into(image)
            }.doIfNotPresent { name.text = itemView.context.getString(R.string.string_unknown) }
                .bindSubscribe()
        }

        vPaid.setIsChecked(data.isPaid)
        // The listener is replaced on every show, so a recycled row only ever edits the booking it
        // was bound to most recently.
        vPaid.setOnClickListener {
            // The view is flipped first and then copied into data, so both agree; for example,
            // tapping an unchecked box checks it and sets isPaid to true.
            vPaid.setIsChecked(!vPaid.isChecked())
            data.isPaid = vPaid.isChecked()
            onChanged(data)
        }

        vAttend.setIsChecked(data.isAttended)
        vAttend.setOnClickListener {
            vAttend.setIsChecked(!vAttend.isChecked())
            data.isAttended = vAttend.isChecked()
            onChanged(data)
        }

        // The checkboxes are hidden for bookings in state 3
        vPaid.visible(data.bookingState != EventBookingModel.BOOKING_STATUS_WAITLIST)
        vAttend.visible(data.bookingState != EventBookingModel.BOOKING_STATUS_WAITLIST)
    }

}
