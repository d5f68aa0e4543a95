/*
 * Holds one feed comment with its author profile; posted is a string, whereas updated is a number.
 */
package com.talbebex.android.data.api.dto.v2

class FeedCommentDto(
    val id: Long?,
    val gcStatus: Int?,
    val authorId: Long?,
    val posted: String?,
    val text: String?,
    val visibility: Int?,
    val authorProfile: V2UserProfileDto?,
    val updated: Long?
)
