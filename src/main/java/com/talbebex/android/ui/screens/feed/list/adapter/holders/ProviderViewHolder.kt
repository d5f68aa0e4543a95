/*
 * Binds a provider feed entry to the provider post layout. show sets the user action text, then
 * combines the entry's provider and event streams so that each combined emission re-initialises
 * the follow button, provider section and share button. The subscription is registered through
 * bindSubscribe under a fixed bind name. The constructor's callbacks are passed on to the sections
 * unchanged.
 */
package com.talbebex.android.ui.screens.feed.list.adapter.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ActionButtonsSection
import com.talbebex.android.ui.screens.feed.list.adapter.sections.ProviderSection

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The follow and network-check callbacks take a provider plus a continuation that receives the
 * isInNetwork result.
 */
class ProviderViewHolder(
    parent: ViewGroup,
    val onfollowProvider: (ProviderProfileDataModel, (isInNetwork: Boolean) -> (Unit)) -> (Unit),
    val onProviderClicked: (ProviderProfileDataModel) -> (Unit),
    val isProviderInNetwork: (ProviderProfileDataModel, (isInNetwork: Boolean) -> (Unit)) -> (Unit),
    val onShareClicked: (EventDataModel, ProviderProfileDataModel?) -> (Unit),
    val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener
) : CoreAdapter.ViewHolder<FeedEntryDataModel>(R.layout.post_type_talbebex_provider, parent) {

    val context: Context
        get() = itemView.context

    /**
     * Each view lookup is lazy, so it runs on first access against the inflated itemView and is
     * then reused.
     */
    val providerActionRootView by lazy { itemView.findViewById<View>(R.id.provider_action_root) }
    val tvFollowers by lazy { itemView.findViewById<TextView>(R.id.post_section_object_action_tv_following) }
    val tvAction by lazy { itemView.findViewById<TextView>(R.id.post_section_object_action_tv_action) }
    val followersContainer by lazy { itemView.findViewById<View>(R.id.post_section_object_action_following_container) }

    /**
     * This id comes from the prod R class, unlike the other lookups.
     */
    val vProviderSection by lazy { itemView.findViewById<ProviderSection>(com.talbebex.android.prod.R.id.post_section_object_provider_root) }
    val vActionButtonsSection by lazy { itemView.findViewById<ActionButtonsSection>(R.id.post_section_buttons) }


    override fun show(data: FeedEntryDataModel, position: Int, totalSize: Int) {
        tvAction.text = data.userText
        // An empty userText hides the action text entirely.
        tvAction.visible(data.userText.isNotEmpty())

        // Re-initialise the provider and action sections whenever the provider or event changes
        Observable.combineLatest(data.objectProvider, data.objectEvent,
            BiFunction<Optional<ProviderProfileDataModel>, Optional<EventDataModel>, Boolean> { optionalProvider, optionalEvent ->
                optionalProvider.ifNull?.let {
                    // Follow and provider setup run only when the provider's ifNull is non-null;
                    // an absent provider leaves them as they were.
                    vActionButtonsSection.initFollowButton(it, isProviderInNetwork, onfollowProvider)
                    vProviderSection.init(it, data.postText, onProviderClicked)
                }
                // Share setup runs on every emission, even when the event or provider ifNull is
                // null.
                vActionButtonsSection.initShareButton(optionalEvent.ifNull, optionalProvider.ifNull, onShareClicked)
                // The Boolean result only signals completion; all work is done as side effects
                // above.
                return@BiFunction true
            }
        ).bindSubscribe(bindName = "objectProvider_objectEvent")

        // The comment button is hidden on every show, whatever the data.
        vActionButtonsSection.commentButton.visibility = View.GONE
    }

}
