/*
 * Describes one feed entry: post text and picture, its author, the user or gym the entry belongs
 * to, an optional user, gym or event object, and its comments.
 */
package com.talbebex.android.data.api.dto.v2

/**
 * Every field defaults to null, so an instance can be built from any subset of values.
 */
class FeedDto(
    val id: Long? = null,
    val gcStatus: Int? = null,
    val feedType: Int? = null,
    val postType: Int? = null,
    val posted: Long? = null,
    val postText: String? = null,
    val scope: Int? = null,
    val picture: String? = null,
    val userText: String? = null,
    val authorProfile: V2UserProfileDto? = null,
    val feedUserProfile: V2UserProfileDto? = null,
    val feedGymProfile: V2ProviderDto? = null,
    val updated: Long? = null,
    val objectType: Int? = null,
    val objectUserProfile: V2UserProfileDto? = null,
    val objectGymProfile: V2ProviderDto? = null,
    val objectEventItem: V2EventDto? = null,
    val comments: List<FeedCommentDto>? = null,
)
