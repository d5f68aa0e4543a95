package com.talbebex.android.data.api.dto

/**
 * Event status DTO.
 */
data class EventItemStatusDto(
    val canBook: Boolean?,
    val canShare: Boolean?,
    val canCancel: Boolean?,
    val userCheckedIn: Boolean?,
    val capacityText: String?,
    val eventId: Long?,
    val eventUpdated: Long?,
    val placesAvailable: Int?,
    val statusText: String?,
    val totalPlacesBooked: Int?,
    val userAttendanceStatus: String?,
    val paymentOptions: List<String>?,
    val userPlacesBooked: Int?,
    val waitListAvailable: Boolean?,
    val externalBookingAvailable: Boolean?,
    val participationConsent: ParticipationConsentDto?,
    val onlineUrl: String?,
    val onlineUrlLoginText: String?
)
