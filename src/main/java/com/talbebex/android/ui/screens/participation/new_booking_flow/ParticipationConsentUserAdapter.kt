/*
 * Supplies the rows for a list of booking profiles, handing each new row holder the shared
 * profile-selection view model so that every row can compare its profile against the current user.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow

import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel

class ParticipationConsentUserAdapter(
  val bookingProfileSelectViewModel: BookingProfileSelectViewModel
) : CoreAdapter<BookingProfileViewModel>() {

  override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<BookingProfileViewModel> {
    return ParticipationConsentUserViewHolder(bookingProfileSelectViewModel, parent)
  }

}
