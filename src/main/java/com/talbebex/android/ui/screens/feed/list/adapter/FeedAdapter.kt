/*
 * Builds one view holder per feed row from the integer type code each item reports, and hands each
 * holder only the click, share and booking callbacks it uses. getItemViewType reads
 * typeFeedAdapterItem from the item at a position, and onCreateCoreViewHolder switches on that
 * code to pick the holder. A code with no branch gets an invisible zero-size row. The load-more
 * footer passes its rotation animation back to the adapter, which keeps it in lastAnimation and
 * cancels it whenever setItems replaces the list.
 */
package com.talbebex.android.ui.screens.feed.list.adapter

import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.FeedEntryDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_ATTENDING
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_CHECKIN
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_FOOTER
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_FREEFORM
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_GYMATCH_EVENT
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_GYMATCH_INVITE_FRIENDS
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_GYMATCH_NOTICE
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_GYMATCH_PROVIDER
import com.talbebex.android.ui.screens.feed.list.adapter.FeedAdapterItem.Companion.POST_TYPE_PROMOTE
import com.talbebex.android.ui.screens.feed.list.adapter.holders.AttendingViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.CheckinViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.FreeFormViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.TalbebexEventViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.TalbebexNoticeViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.InviteFriendsViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.LoadMoreViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.PromoteViewHolder
import com.talbebex.android.ui.screens.feed.list.adapter.holders.ProviderViewHolder

/**
 * Most callbacks default to no-op lambdas, so callers pass only the ones they handle.
 * defaultBookingButtonListener, isProviderInNetwork and binding have no default and must always be
 * given. binding is passed straight to CoreAdapter. onfollowProviderClicked and
 * isProviderInNetwork take a (Boolean) -> Unit alongside the provider rather than returning a
 * value.
 */
class FeedAdapter(

    private val defaultBookingButtonListener: BookingButtonStateUtils.DefaultBookingButtonListener,

    private val onEventClicked: (EventDataModel) -> Unit = {},
    private val onGymClicked: (ProviderProfileDataModel) -> Unit = {},
    private val onfollowProviderClicked: (ProviderProfileDataModel, (Boolean) -> Unit) -> Unit = { _, _ -> },
    private val onUserClicked: (UserProfileDataModel) -> Unit = {},
    private val onInviteCardClicked: (FeedEntryDataModel) -> Unit = {},
    private val onFeedClicked: (FeedEntryDataModel) -> Unit = {},
    private val onLoadMoreClicked: (FeedEntryDataModel) -> Unit = {},
    private val onGymCalendarClicked: (ProviderProfileDataModel) -> Unit = {},
    private val onShareClicked: (EventDataModel?, ProviderProfileDataModel?) -> Unit = { _, _ -> },

    private val isProviderInNetwork: (ProviderProfileDataModel, (Boolean) -> Unit) -> Unit,

    binding: () -> CompositeDisposable,

    ) : CoreAdapter<FeedAdapterItem>(binding) {

    // The animation most recently handed over by the footer holder. It holds at most one at a
    // time, is overwritten on each load-more click, and is cancelled and cleared in setItems.
    private var lastAnimation: RotateAnimation? = null

    // viewType is the code that getItemViewType returned for the row. Each branch wires only the
    // callbacks that holder's constructor accepts, so adding a new code needs both a constant in
    // FeedAdapterItem and a branch here.
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<FeedAdapterItem> {
        return when (viewType) {
            POST_TYPE_ATTENDING -> {
                AttendingViewHolder(
                    parent = parent,
                    defaultBookingButtonListener = defaultBookingButtonListener,
                    onEventClicked = onEventClicked,
                    onGymClicked = onGymClicked,
                    onUserClicked = onUserClicked,
                    onFeedClicked = onFeedClicked,
                    onShareClicked = onShareClicked
                )
            }

            POST_TYPE_CHECKIN -> {
                CheckinViewHolder(
                    parent = parent,
                    defaultBookingButtonListener = defaultBookingButtonListener,
                    onEventClicked = onEventClicked,
                    onGymCalendarClicked = onGymCalendarClicked,
                    onFeedClicked = onFeedClicked,
                    onShareClicked = onShareClicked
                )
            }

            POST_TYPE_FREEFORM -> {
                FreeFormViewHolder(
                    parent = parent,
                    defaultBookingButtonListener = defaultBookingButtonListener,
                    onEventClicked = onEventClicked,
                    onGymClicked = onGymClicked,
                    onGymCalendarClicked = onGymCalendarClicked,
                    onUserClicked = onUserClicked,
                    onShareClicked = onShareClicked,
                    onFeedClicked = onFeedClicked
                )
            }

            POST_TYPE_PROMOTE -> {
                // PromoteViewHolder names its parameters differently, so the same adapter
                // callbacks are mapped by name. onGymClicked becomes the provider listener,
                // onUserClicked the user listener, and defaultBookingButtonListener the
                // booking-buttons listener.
                PromoteViewHolder(
                    parent = parent,
                    onProviderProfileDataModelListener = onGymClicked,
                    onUserProfileDataModelListener = onUserClicked,
                    onEventDataModelListener = onEventClicked,
                    onFeedEntryDataModelListener = onFeedClicked,
                    eventBookingButtonsListener = defaultBookingButtonListener,
                    onShareListener = onShareClicked
                )
            }

            POST_TYPE_FOOTER -> {
                // On click, the footer passes the RotateAnimation it started and its item. The
                // animation is stored before the item is forwarded to onLoadMoreClicked, so a
                // later setItems can stop it even if the holder is no longer on screen.
                LoadMoreViewHolder(parent) { lastAnimation, item ->
                    this.lastAnimation = lastAnimation
                    onLoadMoreClicked(item)
                }
            }

            POST_TYPE_GYMATCH_NOTICE -> {
                // The notice card takes no callbacks, so it cannot report taps to the adapter's
                // owner.
                TalbebexNoticeViewHolder(parent)
            }

            POST_TYPE_GYMATCH_INVITE_FRIENDS -> {
                InviteFriendsViewHolder(parent, onInviteCardClicked)
            }

            POST_TYPE_GYMATCH_EVENT -> {
                TalbebexEventViewHolder(
                    parent = parent,
                    onEventClicked = onEventClicked,
                    onShareClicked = onShareClicked,
                    defaultBookingButtonListener = defaultBookingButtonListener
                )
            }

            POST_TYPE_GYMATCH_PROVIDER -> {
                // Only the provider card receives onfollowProviderClicked and isProviderInNetwork,
                // so those two callbacks have no effect on any other row type.
                ProviderViewHolder(
                    parent = parent,
                    onfollowProvider = onfollowProviderClicked,
                    onProviderClicked = onGymClicked,
                    isProviderInNetwork = isProviderInNetwork,
                    onShareClicked = onShareClicked,
                    defaultBookingButtonListener = defaultBookingButtonListener
                )
            }

            else -> {
                // This is the fallback for any code with no branch, for example 5 or 900. The row
                // is a TextView with 0 by 0 layout params hidden via visible(false), so it takes
                // up no space.
                ViewHolder<FeedAdapterItem>(TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                    visible(false)
                })
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeFeedAdapterItem
    }

    // Cancel first, so a spinner started by the footer of the previous list stops when the list is
    // replaced. Nulling the field keeps the next replacement from cancelling the same stale
    // animation again.
    override fun setItems(items: List<FeedAdapterItem>) {
        lastAnimation?.cancel()
        lastAnimation = null
        super.setItems(items)
    }

}
