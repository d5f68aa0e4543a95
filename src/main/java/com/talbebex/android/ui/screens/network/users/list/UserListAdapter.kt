/*
 * Adapts a list of UserListAdapterItem entries to rows; only the ITEM type is supported, rendered
 * by NetworkFriendViewHolder with the given mutual-friends provider and click listener. The
 * pickerMode flag controls whether each row's disclosure indicator shows: setting it rebinds every
 * row, and onBindViewHolder hides the indicator while picker mode is on.
 */
package com.talbebex.android.ui.screens.network.users.list

import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.network.NetworkFriendViewHolder

import io.reactivex.Observable

class UserListAdapter(val mutualFriendsProvider: (UserProfileDataModel) -> Observable<Int>,
                      val onFriendClickListener: (UserProfileDataModel) -> Unit,
                      binding: () -> CompositeDisposable
) : CoreAdapter<UserListAdapterItem>(binding) {

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.ViewHolder<UserListAdapterItem> {
        return when (viewType) {
            // Any view type other than ITEM throws, including NO_ITEMS.
            UserListAdapterItem.ITEM -> NetworkFriendViewHolder(parent, onFriendClickListener, mutualFriendsProvider)
            else -> throw RuntimeException("Current type $viewType not supported yet")
        }
    }

    override fun onBindViewHolder(holder: CoreAdapter.ViewHolder<UserListAdapterItem>, position: Int) {
        // Base binding runs first, so the disclosure visibility set here is applied on top of it.
        super.onBindViewHolder(holder, position)

        if (getItemViewType(position) == UserListAdapterItem.ITEM) {
            // The cast holds because ITEM rows are only ever created as NetworkFriendViewHolder.
            val userViewHolder = holder as NetworkFriendViewHolder
            userViewHolder.vDisclosure.visible(!pickerMode)
        }

    }

    /**
     * Each item's own type value is used directly as the adapter view type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].userListAdapterItemType
    }

    var _pickerMode: Boolean = false

    var pickerMode: Boolean
        get() = _pickerMode
        set(newValue) {
            _pickerMode = newValue
            // A full rebind makes every visible row pick up the new disclosure visibility.
            notifyDataSetChanged()
        }
}
