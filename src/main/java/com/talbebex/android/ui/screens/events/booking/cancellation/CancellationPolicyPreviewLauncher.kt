/*
 * Parcelable carrier for the event id, booking flags, policy text and business name, passed
 * through fragment arguments.
 */
package com.talbebex.android.ui.screens.events.booking.cancellation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CancellationPolicyPreviewLauncher(
    val eventId: Long,
    val isOneToOne: Boolean,
    val canMultiBook: Boolean,
    val cancellationText: String,
    val businessName: String
) : Parcelable
