/*
 * Shows address-book contacts and keeps a multi-selection. Each ContactViewHolder gets a toggle
 * callback that adds its contact to selectedItems or removes it, marks the row, and then calls
 * onUserSelected. The other callbacks pass straight through to the holder. Binding marks each row
 * again from selectedItems, so a recycled row shows its own contact's state.
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import io.reactivex.Observable

class AddressBookAdapter(
    val onUserSelected: () -> Unit,
    val onUserClicked: (UserProfileDataModel) -> Unit,
    val mutualFriendsProvider: (userId: Long) -> Observable<Int>,
    val isInMyNetworkProvider: (userId: Long, completion: (isInMyNetwork: Boolean) -> Unit) -> Unit,
    binding: () -> CompositeDisposable
) : CoreAdapter<UserContactDataModel>(binding) {

    /**
     * A HashSet matches contacts by equals and hashCode, so the selection follows the data and not
     * row positions.
     */
    val selectedItems = HashSet<UserContactDataModel>()

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<UserContactDataModel> {
        return ContactViewHolder(parent,
            { userContactDataModel: UserContactDataModel, contactViewHolder: ContactViewHolder ->
                if (selectedItems.contains(userContactDataModel))
                    selectedItems.remove(userContactDataModel).let { contactViewHolder.select(false) }
                else
                    selectedItems.add(userContactDataModel).let { contactViewHolder.select(true) }
                onUserSelected.invoke()
            },
            onUserClicked,
            mutualFriendsProvider,
            isInMyNetworkProvider
            )
    }

    override fun onBindViewHolder(holder: ViewHolder<UserContactDataModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ContactViewHolder).select(selectedItems.contains(items[position]))
    }
}
