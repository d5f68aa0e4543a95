/*
 * Binds one booking profile to a card row. Each call to show sets the title and loads the avatar.
 * The title is a fixed text when the profile is the current user's, and the profile's full name
 * otherwise.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel
import com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel

class ParticipationConsentUserViewHolder(
  val bookingProfileSelectViewModel: BookingProfileSelectViewModel,
  parent: ViewGroup
) : CoreAdapter.ViewHolder<BookingProfileViewModel>(R.layout.participation_consent_user_item, parent) {

  val vTitle by lazy { itemView.findViewById<TextView>(R.id.profile_name) }
  val vProfileCard by lazy { itemView.findViewById<MaterialCardView>(R.id.profile_card) }
  val vProfileAvatar by lazy { itemView.findViewById<ImageView>(R.id.profile_avatar) }

  override fun show(data: BookingProfileViewModel, position: Int, totalSize: Int) {
    super.show(data, position, totalSize)

    // This is set on every bind, not once, so the card stays non-clickable whichever profile the
    // holder is showing.
    vProfileCard.isClickable = false
    // Matching ids mean the profile is the one held as current by the selection view model. That
    // row then shows the "booking for yourself" text instead of a name.
    if (data.userProfileDataModel.id == bookingProfileSelectViewModel.currentUserId) {
      vTitle.text = vTitle.context.getString(R.string.booking_for_yourself)
    } else {
      vTitle.text = data.userProfileDataModel.fullName
    }

    data.userProfileDataModel.image.prepare().into(vProfileAvatar)

  }

}
