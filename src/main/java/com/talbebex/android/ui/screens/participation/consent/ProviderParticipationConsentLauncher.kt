/*
 * Parcelable arguments, a provider id and a header flag, passed through intents and fragments.
 */
package com.talbebex.android.ui.screens.participation.consent

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ProviderParticipationConsentLauncher(
    val providerId: Long,
    val showHeader: Boolean = false
) : Parcelable
