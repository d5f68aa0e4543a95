/*
 * Wraps a feed entry for the feed list and uses the entry's post type as its adapter view type.
 * Plain fields read through to the model. Related authors, users, providers, events and comments
 * are streams fetched by id from dataManager() on each property access. Whether the current user
 * wrote the entry is decided once, at construction.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.images.FeedImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.feed.FeedModel
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem
import io.reactivex.Observable

class FeedEntryDataModel(private val feedModel: FeedModel) : DataModel, FeedAdapterItem {

    override val typeFeedAdapterItem: Int get() = feedModel.postType

    /**
     * Computed once when the object is built, so a later change of logged-in user is not
     * reflected. authorId reads the constructor model, which is already set at this point.
     */
    val isCurrentUserAuthor: Boolean = authorId == dataManager().getCurrentLoginUserId()

    /**
     * Created on first use and reused for the life of this entry.
     */
    val image: Image by lazy { FeedImage(id, feedModel.picture) }

    val id: Long get() = feedModel.id
    val feedType: Int get() = feedModel.feedType
    val postType: Int get() = feedModel.postType
    /**
     * Seconds to milliseconds, so 90 becomes 90000.
     */
    val posted: Long get() = feedModel.posted * 1000 // convert to ms
    val postText: String get() = feedModel.postText
    val scope: Int get() = feedModel.scope
    val picture: String get() = feedModel.picture
    val userText: String get() = feedModel.userText
    val authorId: Long get() = feedModel.authorId
    val feedUserId: Long get() = feedModel.feedUserId
    val feedProviderId: Long get() = feedModel.feedProviderId
    val updated: Long get() = feedModel.updated
    val objectType: Int get() = feedModel.objectType
    val objectUserId: Long get() = feedModel.objectUserId
    val objectProviderId: Long get() = feedModel.objectProviderId
    val objectEventId: Long get() = feedModel.objectEventId

    val author: Observable<Optional<UserProfileDataModel>> get() = dataManager().observeUserProfile(authorId)
    val feedUser: Observable<Optional<UserProfileDataModel>> get() = dataManager().observeUserProfile(feedUserId)
    val feedProvider: Observable<Optional<ProviderProfileDataModel>> get() = dataManager().observeProviderProfile(feedProviderId)
    val objectUser: Observable<Optional<UserProfileDataModel>> get() = dataManager().observeUserProfile(objectUserId)
    val objectEvent: Observable<Optional<EventDataModel>> get() = dataManager().observeEvent(objectEventId)
    val objectProvider: Observable<Optional<ProviderProfileDataModel>> get() = dataManager().observeProviderProfile(objectProviderId)

    val commentsCount: Observable<List<FeedCommentDataModel>> get() = dataManager().observeFeedComments(id)

}
