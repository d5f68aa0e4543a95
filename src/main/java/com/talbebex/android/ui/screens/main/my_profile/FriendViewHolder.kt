/*
 * Binds one user profile to a friend list row: it shows the pro label only for instructors, loads
 * the photo, sets the first name and passes the bound model to the click callback.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.prod.R

class FriendViewHolder(layoutId: Int, viewGroup: ViewGroup, val onClickListener: (UserProfileDataModel) -> Unit) : CoreAdapter.ViewHolder<UserProfileDataModel>(layoutId, viewGroup) {

    /**
     * Each lazy view is looked up once per holder on first access and then reused on every rebind.
     */
    val userPhotoImageView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.friend_item_iv_photo)
    }
    val proTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.friend_item_tv_pro)
    }
    val userNameTextView: TextView by lazy {
        itemView.findViewById<TextView>(R.id.friend_item_tv_name)
    }

    override fun show(data: UserProfileDataModel, position: Int, totalSize: Int) {
        proTextView.visible(data.isInstructor)
        data.image.prepare()
                .into(userPhotoImageView)
        userNameTextView.text = data.firstName
        // The click listener is replaced on every bind, so a recycled row reports its current
        // user.
        itemView.setOnClickListener {
            onClickListener(data)
        }
    }
}
