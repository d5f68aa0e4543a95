/*
 * Binds a check-in feed entry to its row: the author header, the comment count, the action
 * buttons, the checked-in event and a find-another section. Binding starts in show, which hands
 * off to init. Each reactive source of the entry is subscribed through bindSubscribe. The provider
 * subscription is started only from inside the event stream, so the share button is first wired
 * with nulls and later rewired once an event value and a provider value arrive. The section views
 * are looked up lazily from itemView on first access and then reused.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.CommentSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.PostSectionUser
import com.talbebex.android.ui.screens.feed.list.adapter.sections.SectionFindAnother

class CheckinViewHolder(parent: ViewGroup,
                        val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
                        val onEventClicked: (EventDataModel) -> Unit,
                        val onGymCalendarClicked: (ProviderProfileDataModel) -> Unit,
                        val onFeedClicked: (FeedEntryDataModel) -> Unit,
                        val onShareClicked: (EventDataModel, ProviderProfileDataModel?) -> Unit) : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_checkin, parent) {

  val vEventItemView by lazy { itemView.findViewById<EventItemView>(R.id.post_section_object_event_root) }

  val objectActionSectionContainer by lazy { itemView.findViewById<View>(R.id.post_section_object_action) }

  val vActionButtonsSection by lazy { itemView.findViewById<ActionButtonsSection>(R.id.post_section_buttons) }

  val vPostSectionUser by lazy { itemView.findViewById<PostSectionUser>(R.id.post_section_user_root) }

  val vSectionFindAnother by lazy { itemView.findViewById<SectionFindAnother>(R.id.section_find_another) }

  val vCommentSection by lazy { itemView.findViewById<CommentSection>(R.id.section_comment_root) }

  override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
    init(data)
  }

  fun init(feed: FeedEntryDataModel) {

    prepareBinder(vEventItemView)

    vPostSectionUser.setDate(DateUtils.createFrom(feed.posted))

    bindSubscribe(feed.author.doIfPresent { user ->
      vPostSectionUser.apply {
        userImageView.visibility = View.VISIBLE
        talbebexImageView.visibility = View.GONE
        user.image.prepare().into(userImageView)
        if (!user.amI) {
          setTitle(itemView.context.getString(R.string.post_checkin_title_author, user.fullName))
        }
      }
    })

    // first(emptyList()) takes only the first emitted comment list, or an empty list if the source
    // completes without one, so the comment section is still set up, with a count of 0.
    bindSubscribe(
      feed.commentsCount.first(emptyList())
        .doOnSuccess { commentSet -> vCommentSection.init(commentSet.size, feed, onFeedClicked) },
                  tag = "commentsCount")

    vActionButtonsSection.apply {
      commentButton.visibility = View.VISIBLE
      commentButton.setOnClickListener { onFeedClicked(feed) }
      initShareButton(null, null, onShareClicked)
    }

    bindSubscribe(feed.objectEvent
                    .doIfPresent { event ->
                      vEventItemView.showEvent(event, onEventClicked)
                      // The current user's own check-in is titled with the event title instead of
                      // an author name.
                      if (feed.isCurrentUserAuthor) {
                        vPostSectionUser.setTitle(
                          itemView.context.getString(R.string.post_checkin_title,
                                                     event.title))
                      }
                    }
                    .doOnNext { optionalEvent ->
                      vEventItemView.visible(optionalEvent.isPresent())
                      // This subscription is created inside the event callback, so each event
                      // emission starts another provider subscription under the same tag.
                      this.bindSubscribe(feed.feedProvider.doOnNext { optionalProvider ->
                        vSectionFindAnother.init(feed.isCurrentUserAuthor,
                                                 optionalProvider.ifNull,
                                                 objectActionSectionContainer,
                                                 onGymCalendarClicked)


                        // Rewires the share button with the event and provider unwrapped through
                        // ifNull.
                        vActionButtonsSection
                          .initShareButton(
                            optionalEvent.ifNull,
                            optionalProvider.ifNull,
                            onShareClicked)
                      }, tag = "feedProvider")
                    })
  }
}
