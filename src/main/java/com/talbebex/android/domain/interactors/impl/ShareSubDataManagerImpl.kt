/*
 * Sends two share actions to the API: sharing a provider with some users, and posting a share-feed
 * entry tied to an event. Both calls drop the response with ignoreElement and pass errors through
 * handleErrors with the error mapper and the true flag. Both then apply scheduleOn with the api
 * and ui executors.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.ShareFeedPostRequest
import com.talbebex.android.domain.interactors.ShareSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable

class ShareSubDataManagerImpl(
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors
) : ShareSubDataManager {

    /**
     * The user ids are wrapped in a map with a single entry under the key shareWith.
     */
    override fun shareGym(providerId: Long, users: List<Long>): Completable =
        apiHelper.shareProvider(providerId, mapOf("shareWith" to users)).ignoreElement()
            .handleErrors(errorMapper, true).scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * The text and eventId go into a ShareFeedPostRequest, which is sent for the given providerId.
     */
    override fun createPost(providerId: Long, text: String, eventId: Long): Completable =
        apiHelper.postShareFeed(providerId, ShareFeedPostRequest(text, eventId)).ignoreElement()
            .handleErrors(errorMapper, true).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
}
