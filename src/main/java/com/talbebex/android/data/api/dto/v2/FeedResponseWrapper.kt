/*
 * Holds a single feed entry or a feed list, with previousId and previousPosted values.
 */
package com.talbebex.android.data.api.dto.v2

class FeedResponseWrapper(
    val feedEntry: FeedDto?,
    val feed: List<FeedDto>?,
    val previousId: Long?,
    val previousPosted: Long?
)
