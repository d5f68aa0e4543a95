/*
 * Binds a feed entry that wraps an event: text and title go into two text views, and the event
 * card and share button follow the entry's optional event. The card is drawn only when an event is
 * present and hidden otherwise. The comment button is always hidden for this entry type.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.EventItemView
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection

import java.util.Locale

class TalbebexEventViewHolder(
    parent: ViewGroup,
    val onEventClicked: (EventDataModel) -> Unit,
    val onShareClicked: (EventDataModel?, ProviderProfileDataModel?) -> Unit,
    val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,
) : CoreAdapter.ViewHolder<FeedEntryDataModel>(
    R.layout.post_type_talbebex_event,
    parent
) {
    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        init(data)
    }

    val vEventSection by lazy {
        itemView.findViewById<EventItemView>(com.talbebex.android.prod.R.id.post_section_object_event_root)
    }

    val vActionButtonsSection by lazy {
        itemView.findViewById<ActionButtonsSection>(R.id.post_section_buttons)
    }

    val tvTitle by lazy {
        itemView.findViewById<TextView>(R.id.post_talbebex_tv_title)
    }

    val tvText by lazy {
        itemView.findViewById<TextView>(R.id.post_talbebex_tv_how_about)
    }

    fun init(feed: FeedEntryDataModel) {

        // This call is made before the event section is bound below.
        prepareBinder(vEventSection)

        // Capitalize the first character and lowercase the rest, unless the text is blank
        tvText.text = feed.userText.run {
            // The trim check keeps this[0] from running on empty text, and whitespace-only text is
            // kept unchanged. "hELLO there" becomes "Hello there", while " hi" keeps its leading
            // space as its first character.
            if (trim().isNotEmpty()) {
                return@run "${this[0].toString().uppercase(Locale.getDefault())}${this.subSequence(1, length).toString().lowercase(Locale.getDefault())}"
            }
            this
        }

        tvTitle.text = feed.postText

        // The doOnNext step tests isPresent itself, so it runs for emissions both with and without
        // an event.
        feed.objectEvent.doIfPresent { event ->

            vEventSection.showEvent(
                event = event,
                onItemClick = onEventClicked
            )

        }.doOnNext {

            vActionButtonsSection.initShareButton(
                event = it.ifNull,
                profileDataModel = null,
                onShareClicked = onShareClicked
            )

            // With no event present the card is hidden, so an earlier event's card does not stay
            // visible.
            vEventSection.visible(it.isPresent())

        }.bindSubscribe()

        // Set on every bind so the comment button is never shown for event entries.
        vActionButtonsSection.commentButton.visibility = View.GONE

    }

}
