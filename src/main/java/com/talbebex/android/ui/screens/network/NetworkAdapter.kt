/*
 * Binds the network list. Each item's networkAdapterItemType picks a title, gym or friend holder,
 * and the click and mutual-count lambdas passed to the constructor go to those holders. In picker
 * mode the disclosure arrows on gym and friend rows are hidden after the base binding runs.
 */
package com.talbebex.android.ui.screens.network

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.network.NetworkAdapterItem.Companion.FRIEND_ITEM
import com.talbebex.android.ui.screens.network.NetworkAdapterItem.Companion.GYM_ITEM
import com.talbebex.android.ui.screens.network.NetworkAdapterItem.Companion.TITLE
import io.reactivex.Observable

class NetworkAdapter (val onGymClickListener: (ProviderProfileDataModel) -> Unit,
                      val mutualFollowersProvider: (ProviderProfileDataModel) -> Observable<Int>,
                      val mutualFriendsProvider: (UserProfileDataModel) -> Observable<Int>,
                      val onFriendClickListener: (UserProfileDataModel) -> Unit,
                      binding: () -> CompositeDisposable) : CoreAdapter<NetworkAdapterItem>(binding) {

    /**
     * Backing value for pickerMode. Writing this field directly skips the redraw.
     */
    var _pickerMode: Boolean = false

    // Changing the mode redraws all rows so disclosure indicators follow it
    var pickerMode: Boolean
        get() = _pickerMode
        set(value) {
            _pickerMode = value
            notifyDataSetChanged()
        }

    /**
     * Any type other than the three codes throws, so a new NetworkAdapterItem type needs a holder
     * here.
     */
    override fun onCreateCoreViewHolder (parent: ViewGroup, viewType: Int): ViewHolder<NetworkAdapterItem> = when (viewType) {
        TITLE -> NetworkHintHolder(R.layout.network_title_item, parent)
        GYM_ITEM-> ProviderViewHolder(parent, onGymClickListener, mutualFollowersProvider)
        FRIEND_ITEM-> NetworkFriendViewHolder(parent, onFriendClickListener, mutualFriendsProvider)
        else -> throw RuntimeException("Current type $viewType not supported yet")
    }

    override fun onBindViewHolder(holder: ViewHolder<NetworkAdapterItem>, position: Int) {
        // Base binding runs first, and disclosure visibility is applied on top. For example, with
        // pickerMode true, vDisclosure is hidden on a friend row.
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            FRIEND_ITEM -> with (holder as NetworkFriendViewHolder) { vDisclosure.visible(!pickerMode) }
            GYM_ITEM -> with (holder as ProviderViewHolder) { vDisclIndicatior.visible(!pickerMode) }
        }
    }

    /**
     * The position must index into items, or this throws.
     */
    override fun getItemViewType(position: Int): Int = (items[position]).networkAdapterItemType

}
