/*
 * Binds a promoted feed entry by turning its reactive streams into child sections: a header from
 * provider and author, an event card from the attached event, and a comments block from the
 * comment list. Each stream is handed to bindSubscribe under its own tag, and user actions go out
 * through the constructor callbacks. Section views are looked up lazily once per holder and reused
 * across binds.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.prod.R as ProdR
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.CommentSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.TitleGymSection
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class PromoteViewHolder(parent: ViewGroup,
                        val onProviderProfileDataModelListener: (ProviderProfileDataModel) -> Unit,
                        val onUserProfileDataModelListener: (UserProfileDataModel) -> Unit,
                        val onEventDataModelListener: (EventDataModel) -> Unit,
                        val onFeedEntryDataModelListener: (FeedEntryDataModel) -> Unit,
                        val eventBookingButtonsListener: BookingButtonStateUtils.DefaultBookingButtonListener,
                        val onShareListener: (EventDataModel, ProviderProfileDataModel) -> Unit) : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_promote, parent) {

    val vTitleGymSection by lazy{
        itemView.findViewById(R.id.post_section_title_gym_root)  as TitleGymSection
    }
    val vEventItemView by lazy{
        itemView.findViewById(ProdR.id.post_section_object_event_root)  as EventItemView
    }

    val vComments by lazy{
        itemView.findViewById(ProdR.id.section_comment_root)  as CommentSection
    }
    val vActionButtonsSection by lazy{
        itemView.findViewById(R.id.post_section_buttons)  as ActionButtonsSection
    }


    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    fun init(feed: FeedEntryDataModel) {

        prepareBinder(vEventItemView)

        // combineLatest waits until provider and author have each emitted once, then redraws the
        // header on every later emission of either.
        bindSubscribe(Observable.combineLatest(feed.feedProvider, feed.author,
                BiFunction<Optional<ProviderProfileDataModel>, Optional<UserProfileDataModel>, Boolean> { feedProvider, author ->
                    vTitleGymSection.init(feed, feedProvider.getIfNull(), author.getIfNull(), onProviderProfileDataModelListener, onUserProfileDataModelListener)
                    // The emitted Boolean carries nothing; the header is drawn as a side effect
                    // inside the combiner.
                    true
                }
        ), tag = "feedProvider_author")

        bindSubscribe(feed.objectEvent.doIfPresent {
            vEventItemView.showEvent(it, onEventDataModelListener)
        }.doOnNext {
            vEventItemView.visible(it.isPresent())
            vActionButtonsSection.initShareButton(it.getIfNull(), null, onShareListener)
        }, tag ="objectEvent")

        // first(listOf()) takes only the first list emitted, or an empty list if the stream
        // completes without one; only its size reaches the section, e.g. three comments give
        // init(3, ...).
        bindSubscribe(feed.commentsCount.first(listOf()).doOnSuccess {
            vComments.init(it.size, feed, onFeedEntryDataModelListener)
            // Shown and bound regardless of the count, so an entry with zero comments can still be
            // opened.
            vActionButtonsSection.commentButton.visibility = View.VISIBLE
            vActionButtonsSection.commentButton.setOnClickListener { onFeedEntryDataModelListener(feed) }
        }, tag = "commentsCount")
    }


}
