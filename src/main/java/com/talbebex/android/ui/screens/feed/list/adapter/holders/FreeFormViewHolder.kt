/*
 * Binds a freeform feed entry to its layout by looking up its section views once and filling them
 * from the entry's reactive fields. The entry's provider and author streams are combined, and each
 * new pair re-initializes the title, find-another and share sections together. The comment button
 * and comment section are set up apart from that pair, the section from the first emitted comment
 * list. Every callback passed to the constructor is handed on to a section or button, so click
 * handling stays with the adapter's owner.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.CommentSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.SectionFindAnother
import com.talbebex.android.ui.screens.feed.list.adapter.sections.TitleGymSection

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FreeFormViewHolder(
    parent: ViewGroup,
    val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
    val onEventClicked: (EventDataModel) -> Unit,
    val onGymClicked: (ProviderProfileDataModel) -> Unit,
    val onGymCalendarClicked: (ProviderProfileDataModel) -> Unit,
    val onUserClicked: (UserProfileDataModel) -> Unit,
    val onShareClicked: (EventDataModel?, ProviderProfileDataModel?) -> Unit,
    val onFeedClicked: (FeedEntryDataModel) -> Unit
) : CoreAdapter.ViewHolder<FeedEntryDataModel>(
    R.layout.post_type_freeform,
    parent
) {

    /**
     * This container is never filled here; it is passed as the parent view that the find-another
     * section works inside.
     */
    val objectActionSectionContainer by lazy {
        itemView.findViewById<ViewGroup>(R.id.post_section_object_action)
    }

    val vTitleGymSection by lazy {
        itemView.findViewById<TitleGymSection>(R.id.post_section_title_gym_root)
    }

    val vSectionFindAnother by lazy {
        itemView.findViewById<SectionFindAnother>(R.id.section_find_another)
    }

    val vActionButtonsSection by lazy {
        itemView.findViewById<ActionButtonsSection>(R.id.post_section_buttons)
    }

    val vCommentSection by lazy {
        itemView.findViewById<CommentSection>(com.talbebex.android.prod.R.id.section_comment_root)
    }


    /**
     * Binding depends only on the entry; position and totalSize are not used.
     */
    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    fun init(feed: FeedEntryDataModel) {

        // combineLatest emits nothing until both feedProvider and author have emitted once, then
        // reruns the block whenever either emits, so all three sections always reflect the same
        // latest pair. The emitted Boolean is not read here.
        Observable.combineLatest(
            feed.feedProvider,
            feed.author,
            BiFunction<Optional<ProviderProfileDataModel>, Optional<UserProfileDataModel>, Boolean> { providerOptional, authorOptional ->
                vTitleGymSection!!.init(
                    feed = feed,
                    feedProvider = providerOptional.ifNull,
                    author = authorOptional.ifNull,
                    onPostGymClicked = onGymClicked,
                    onPostUserClicked = onUserClicked
                )

                vSectionFindAnother.init(
                    isCurrentUserAuthor = feed.isCurrentUserAuthor,
                    feedProvider = providerOptional.ifNull,
                    parent = objectActionSectionContainer,
                    onGymCalendarClicked = onGymCalendarClicked
                )

                // Freeform posts carry no event, so sharing is set up with event = null and only
                // the provider from the latest emission.
                vActionButtonsSection.initShareButton(
                    event = null,
                    profileDataModel = providerOptional.ifNull,
                    onShareClicked = onShareClicked
                )

                true
            }
        ).bindSubscribe(bindName = "feedProvider_author")

        // Visibility is set on every bind rather than left to the layout, and the click passes the
        // whole entry so the comments can be opened from it.
        vActionButtonsSection.commentButton.visibility = View.VISIBLE
        vActionButtonsSection.commentButton.setOnClickListener {
            onFeedClicked.invoke(feed)
        }

        // first(listOf()) takes only the first comment list, or an empty one if the stream
        // completes without emitting, so the section gets 0 then. A list of three comments gives a
        // count of 3, and later emissions do not update it.
        feed.commentsCount.first(listOf())
            .doOnSuccess {
                vCommentSection.init(it.size, feed, onFeedClicked)
            }.bindSubscribe(bindName = "commentsCount")

    }

}
