/*
 * Describes one notification; all fields are nullable, with optional nested user, provider, event,
 * purchase and feed objects.
 */
package com.talbebex.android.data.api.dto.v2

/**
 * A plain class rather than a data class, so it has no generated equals or copy.
 */
class NotificationDto (
    val id: Long?,
    val userId: Long?,
    val objectType: Int?,
    val objectId: Long?,
    val type: Int?,
    val date: Long?,
    val status: Int?,
    val text: String?,
    val updated: Long?,
    val userText: String?,
    val userProfile: V2UserProfileDto?,
    val gymProfile: V2ProviderDto?,
    val eventItem: V2EventDto?,
    val packagePurchase: V2PackagePurchaseDto?,
    val feedEntry: FeedDto?
)
