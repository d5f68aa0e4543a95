/*
 * Shows user profiles as friend_item rows, creating a FriendViewHolder for each row and handing it
 * the click callback, while the disposable supplier goes to CoreAdapter.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.view.ViewGroup

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.UserProfileDataModel

class ProfileFriendsAdapter(
    val onClickListener: (UserProfileDataModel) -> Unit,
    binding: () -> CompositeDisposable,
) : CoreAdapter<UserProfileDataModel>(binding) {
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<UserProfileDataModel> {
        return FriendViewHolder(R.layout.friend_item, parent, onClickListener)
    }
}
