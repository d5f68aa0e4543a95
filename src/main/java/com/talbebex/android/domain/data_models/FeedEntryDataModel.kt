package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.images.FeedImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.models.feed.FeedModel
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem
import io.reactivex.Observable

class FeedEntryDataModel(private val feedModel: FeedModel) : DataModel, FeedAdapterItem {

    /**
     * The adapter view type is the post type itself, so items are typed by post type.
     */
    override val typeFeedAdapterItem: Int get() = feedModel.postType

    /**
     * Evaluated once at construction, so a later change of logged-in user does not update it. It
     * reads only the constructor model, which is already set during init.
     */
    val isCurrentUserAuthor: Boolean = getAuthorId() == dataManager().getCurrentLoginUserId()

    /**
     * Built on first access, then reused for this entry.
     */
    val image: Image by lazy { FeedImage(getId(), feedModel.picture) }

    fun getId(): Long = feedModel.id
    fun getFeedType(): Int = feedModel.feedType
    fun getPostType(): Int = feedModel.postType
    fun getPosted(): Long = feedModel.posted * 1000 // convert to ms
    fun getPostText(): String = feedModel.postText
    fun getScope(): Int = feedModel.scope
    fun getPicture(): String = feedModel.picture
    fun getUserText(): String = feedModel.userText
    fun getAuthorId(): Long = feedModel.authorId
    fun getFeedUserId(): Long = feedModel.feedUserId
    fun getFeedProviderId(): Long = feedModel.feedProviderId
    fun getUpdated(): Long = feedModel.updated
    fun getObjectType(): Int = feedModel.objectType
    fun getObjectUserId(): Long = feedModel.objectUserId
    fun getObjectProviderId(): Long = feedModel.objectProviderId
    fun getObjectEventId(): Long = feedModel.objectEventId

    /**
     * Each related lookup goes through dataManager(), keyed by an id stored on the model.
     */
    fun getAuthor(): Observable<Optional<UserProfileDataModel>> = dataManager().observeUserProfile(getAuthorId())
    fun getFeedUser(): Observable<Optional<UserProfileDataModel>> = dataManager().observeUserProfile(getFeedUserId())
    fun getFeedProvider(): Observable<Optional<ProviderProfileDataModel>> = dataManager().observeProviderProfile(getFeedProviderId())
    fun getObjectUser(): Observable<Optional<UserProfileDataModel>> = dataManager().observeUserProfile(getObjectUserId())
    fun getObjectEvent(): Observable<Optional<EventDataModel>> = dataManager().observeEvent(getObjectEventId())
    fun getObjectProvider(): Observable<Optional<ProviderProfileDataModel>> = dataManager().observeProviderProfile(getObjectProviderId())

    /**
     * Emits the comment list, not a number; callers take its size.
     */
    fun getCommentsCount(): Observable<List<FeedCommentDataModel>> = dataManager().observeFeedComments(getId())

}
