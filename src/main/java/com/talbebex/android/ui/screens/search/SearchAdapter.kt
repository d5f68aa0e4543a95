/*
 * Adapts search results into a list that starts with a header item and may end with a footer item,
 * with people, events and gyms in between. setItems wraps the caller's list, getItemViewType reads
 * each item's type code, and onCreateCoreViewHolder maps that code to a view holder. The footer
 * flag only takes effect when setItems next runs.
 */
package com.talbebex.android.ui.screens.search

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.base.utils.BookingButtonStateUtils
import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens._base.FooterAdapterItem
import com.talbebex.android.ui.screens._base.HeaderAdapterItem
import com.talbebex.android.ui.screens.events.calendar.EventViewHolder
import com.talbebex.android.ui.screens.network.NetworkFriendViewHolder
import com.talbebex.android.ui.screens.network.ProviderViewHolder
import io.reactivex.Observable

class SearchAdapter(
    val headerView: View,
    val footerView: View,
    val onFrientClicked: (UserProfileDataModel) -> Unit,
    val onGymClicked: (ProviderProfileDataModel) -> Unit,
    val mutualFollowersProvider: (ProviderProfileDataModel) -> Observable<Int>,
    val mutualFriendsProvider: (UserProfileDataModel) -> Observable<Int>,
    val onEventClicked: (EventDataModel) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<SearchAdapterItem>(binding) {

    /**
     * Read only in setItems, so changing it alters the list contents only at the next setItems
     * call.
     */
    private var searchFooterShow = false
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<SearchAdapterItem> {
        // Any type code other than the five handled here throws, so every item must report one of
        // them.
        return when (viewType) {
            // Header and footer holders wrap the views passed to the constructor instead of
            // inflating new ones.
            SearchAdapterItem.HEADER -> ViewHolder(headerView)
            SearchAdapterItem.FOOTER -> ViewHolder(footerView)
            SearchAdapterItem.USER -> NetworkFriendViewHolder(parent, onFrientClicked, mutualFriendsProvider, false)
            SearchAdapterItem.EVENT -> EventViewHolder(onEventClicked, {},
                BookingButtonStateUtils.EmptyDefaultBookingButtonListener(), parent)
            SearchAdapterItem.GYM -> ProviderViewHolder(parent, onGymClicked, mutualFollowersProvider, withDisclIndicatior = true)
            else -> throw RuntimeException()
        }
    }

    override fun setItems(items: List<SearchAdapterItem>) {
        // Copies the input so the caller's list is left unchanged; for example, three results with
        // the footer on become five items: header, three results, footer.
        val list = ArrayList(items)
        list.add(0, HeaderAdapterItem())
        if (searchFooterShow) list.add(FooterAdapterItem())
        super.setItems(list)
    }

    fun setSearchFooterShow(searchFooterShow: Boolean) {
        this.searchFooterShow = searchFooterShow
        // Only redraws the current items; the footer item itself is added or dropped by the next
        // setItems.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeSearchAdapterItem
    }

}
