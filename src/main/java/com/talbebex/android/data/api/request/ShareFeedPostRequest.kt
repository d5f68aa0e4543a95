/*
 * Pairs user text with an event id; both are required and read-only.
 */
package com.talbebex.android.data.api.request

class ShareFeedPostRequest(
    val userText: String,
    val eventId: Long,
)
