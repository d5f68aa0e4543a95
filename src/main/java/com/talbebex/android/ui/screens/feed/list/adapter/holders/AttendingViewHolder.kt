/*
 * Binds a feed entry saying a user attends an event into the attending post layout. show hands off
 * to init, which sets the post date, prepares the event view, then subscribes to the entry's
 * author, event and comment streams. Each emission writes into one of four sections that are
 * looked up lazily. The author and event branches can both set the header title, so whichever
 * writes last decides the shown text. The constructor's click callbacks are passed to the sections
 * rather than handled here.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.android.CustomViewBinder
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.CommentSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.PostSectionUser

class AttendingViewHolder(val parent: ViewGroup,
                          val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
                          val onEventClicked: (EventDataModel) -> Unit,
                          val onGymClicked: (ProviderProfileDataModel) -> Unit,
                          val onUserClicked: (UserProfileDataModel) -> Unit,
                          val onFeedClicked: (FeedEntryDataModel) -> Unit,
                          val onShareClicked: (EventDataModel, ProviderProfileDataModel) -> Unit)
    : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_attending, parent) {

    /**
     * Each section view is found once, on first access, and is then reused every time the holder
     * is rebound to another entry.
     */
    val vPostSectionUser by lazy { itemView.findViewById<PostSectionUser>(R.id.post_section_user_root) }
    val vEventItemView by lazy { itemView.findViewById<EventItemView>(R.id.post_section_object_event_root) }
    val vActionButtonsSection by lazy { itemView.findViewById<ActionButtonsSection>(R.id.post_section_buttons) }
    val vCommentSection by lazy { itemView.findViewById<CommentSection>(R.id.section_comment_root) }

    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    fun init(feed: FeedEntryDataModel) {
        vPostSectionUser.setDate(DateUtils.createFrom(feed.posted))
        // The cast throws at runtime if the view under that id does not implement
        // CustomViewBinder.
        prepareBinder(vEventItemView as CustomViewBinder)

        feed.author
                .filterOutOptional()
                .doOnNext {
                    // Each author emission shows the user image and hides the other image, then
                    // loads the author's picture into the user image.
                    vPostSectionUser!!.userImageView.visibility = View.VISIBLE
                    vPostSectionUser!!.talbebexImageView.visibility = View.GONE
                    it.image.prepare().into(vPostSectionUser.userImageView)

                    // For the current user the title is left alone and the header click is
                    // cleared, so a recycled holder does not keep the previous author's listener.
                    if (!it.amI) {
                        vPostSectionUser!!.setTitle(context.getString(R.string.post_user_going_forever_alone, it.fullName))
                        vPostSectionUser?.rootView?.setOnClickListener { _ -> onUserClicked(it) }
                    } else {
                        vPostSectionUser?.rootView?.setOnClickListener(null)
                    }
                }
                .bindSubscribe(bindName = "author")

        feed.objectEvent
                .doIfPresent { event ->
                    if (feed.authorId == feed.dataManager().currentLoginUserId) {
                        // When the entry's author id equals the logged-in user id, the title is
                        // built from the event title instead of a user name.
                        vPostSectionUser!!.setTitle(context.getString(R.string.post_going_forever_alone, event.title))
                    }
                    vEventItemView.showEvent(event, onEventClicked)
                }
                .doOnNext {
                    // An empty event value hides the event view.
                    vEventItemView.visible(it.isPresent())
                    // The provider is passed as null here, so only the event is given to this
                    // button.
                    vActionButtonsSection.initShareButton(it.ifNull, profileDataModel = null, onShareClicked = onShareClicked)
                }
                .bindSubscribe(bindName = "objectEvent")

        // comment section
        vActionButtonsSection.commentButton.visibility = View.VISIBLE
        // The listener captures this entry, so it is set again on each init to follow the bound
        // entry.
        vActionButtonsSection.commentButton.setOnClickListener { onFeedClicked(feed) }

        // first(emptyList()) takes the first emitted list, or an empty list if the stream
        // completes without one. In that case the comment section gets a count of 0, since only
        // the list size is passed.
        feed.commentsCount
                .first(emptyList())
                .doOnSuccess { vCommentSection.init(it.size, feedEntryDataModel = feed, onCommentClick = onFeedClicked) }
                .bindSubscribe(bindName = "comments")
    }

    /**
     * The context comes from the inflated item view and is used to resolve string resources.
     */
    val context: Context
        get() = itemView.context

}
