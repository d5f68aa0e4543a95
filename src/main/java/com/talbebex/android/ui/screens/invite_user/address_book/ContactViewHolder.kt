/*
 * Binds one address-book contact row, showing either a plain contact with a check box or a matched
 * app user with profile details. show() resets the recycled row, then subscribes to the contact's
 * optional profile: no profile gives a selectable row, while a profile gives avatar, name, an
 * add-user button and the network and mutual-friend results from the constructor callbacks. Each
 * subscription is bound under a name. Check state is changed only through select().
 */
package com.talbebex.android.ui.screens.invite_user.address_book

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.CircularCheckBox

import io.reactivex.Observable

class ContactViewHolder(
    viewGroup: ViewGroup,
    val onItemCheck: (UserContactDataModel, ContactViewHolder) -> Unit,
    val onUserClicked: (UserProfileDataModel) -> Unit,
    val mutualFriendsProvider: (id: Long) -> Observable<Int>,
    val isInMyNetworkProvider: (id: Long, doOnUserIsInNetwork: (Boolean) -> Unit) -> Unit
) : CoreAdapter.ViewHolder<UserContactDataModel>(R.layout.invite_contact_item, viewGroup) {
    /**
     * Each view is looked up once, on first access, and then cached for the holder's later binds.
     */
    val ivAvatar: ImageView by lazy { itemView.findViewById<ImageView>(R.id.invite_contact_iv_photo) }
    val ivAddUser: View by lazy { itemView.findViewById<View>(R.id.invite_contact_add_user) }
    val tvName: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_name) }
    val tvAddress: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_email) }
    val tvOptional: TextView by lazy { itemView.findViewById<TextView>(R.id.invite_contact_tv_optional) }
    val checkBox: CircularCheckBox by lazy { itemView.findViewById<CircularCheckBox>(R.id.invite_contact_checkbox) }

    override fun show(data: UserContactDataModel, position: Int, totalSize: Int) {
        // The holder is reused for other contacts, so listeners and the add-user button from an
        // earlier bind are cleared first.
        itemView.setOnClickListener(null)
        ivAddUser.setOnClickListener(null)
        ivAddUser.visibility = View.GONE
        // Check box and emails show only for contacts without a profile.
        data.userProfile.doOnNext {
            checkBox.visible(it.isNotPresent())
            tvAddress.visible(it.isNotPresent())
            tvAddress.text = data.formattedEmails
        }
            .doIfPresent { user ->
                user.image.prepare().into(ivAvatar)
                tvName.text = user.fullName
                ivAddUser.setOnClickListener {
                    onUserClicked.invoke(user)
                }
                isInMyNetworkProvider.invoke(user.id) { inNetwork ->
                    tvOptional.visible(inNetwork)
                    // The add-user button shows only for users outside the network who are not the
                    // current user.
                    ivAddUser.visible(!inNetwork && !user.amI)
                    if (inNetwork) {
                        checkBox.visibility = View.GONE
                        tvAddress.visibility = View.GONE
                    }
                }
                // first(0) takes the first count, or 0 if the stream ends empty; 1 gives the
                // singular text, 3 gives "3 " plus the plural text, 0 hides the label.
                mutualFriendsProvider.invoke(user.id)
                    .first(0)
                    .doOnSuccess {
                        tvOptional.visible(it > 0)
                        tvOptional.text =
                            if (it == 1) itemView.context.getString(R.string.profile_view_mutual_friends_12)
                            else it.toString() + " " + itemView.context.getString(R.string.profile_view_mutual_friends_more1)
                    }
                    .bindSubscribe(bindName = "mutualFriendsProvider")
            }
            .doIfNotPresent {
                tvOptional.visibility = View.GONE
                ivAddUser.visibility = View.GONE
                tvName.text = data.name
                ivAvatar.setImageResource(R.drawable.ic_user_placeholder)
                // Passes this holder so the callback can later call select() on it.
                itemView.setOnClickListener { onItemCheck(data, this) }
            }
            .bindSubscribe(bindName = "userProfile")
    }


    /**
     * show() never sets the check state, so it stays as this method last left it.
     */
    fun select(select: Boolean) {
        checkBox.setIsChecked(select)
    }
}
