/*
 * Room entity for one feed post keyed by id, with its text, picture, timestamps, author and the
 * ids of the user, provider or event it concerns; companion constants name integer codes for
 * sources and post types.
 */
package com.talbebex.android.domain.models.feed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talbebex.android.domain.models.GCStatus

@Entity
class FeedModel (
            @PrimaryKey val id: Long,
            override val gcStatus: Int,
            val feedType: Int,
            val postType: Int,
            val posted: Long,
            val postText: String,
            val scope: Int,
            val picture: String,
            val userText: String,
            val authorId: Long,
            val feedUserId: Long,
            val feedProviderId: Long,
            val updated: Long,
            val objectType: Int,
            val objectUserId: Long,
            val objectProviderId: Long,
            val objectEventId: Long
):GCStatus.Status {
    companion object {
        /**
         * Source codes run 0 to 2: Talbebex, a user, a provider.
         */
        const val TYPE_TALBEBEX = 0
        const val TYPE_USER = 1
        const val TYPE_PROVIDER = 2

        /**
         * Regular post types run 0 to 4, while Talbebex-issued ones start at 100, so the two
         * ranges never overlap.
         */
        const val POST_TYPE_GENERIC = 0
        const val POST_TYPE_ATTEND = 1
        const val POST_TYPE_CHECKIN = 2
        const val POST_TYPE_FREEFORM = 3
        const val POST_TYPE_PROMOTE_EVENT = 4
        const val POST_TYPE_TALBEBEX_NOTICE = 100
        const val POST_TYPE_TALBEBEX_INVITE_FRIENDS = 101
        const val POST_TYPE_TALBEBEX_EVENT = 102
        const val POST_TYPE_TALBEBEX_PROVIDER = 103
        /**
         * 901 lies outside both ranges.
         */
        const val POST_TYPE_TALBEBEX_LOADMORE = 901
    }
}
