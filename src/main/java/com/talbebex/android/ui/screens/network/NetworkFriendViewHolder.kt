/*
 * Binds a user profile to a list row: name, image, instructor badge, disclosure arrow and a
 * mutual-friends count that arrives asynchronously. Each call to show resets visibility from
 * scratch. For any profile other than the current user's, it also applies the item background and
 * subscribes to mutualFriendsProvider through bindSubscribe. The current user's own row gets a
 * transparent background, no disclosure and no mutual count, and taps on it are ignored.
 */
package com.talbebex.android.ui.screens.network

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.UserProfileDataModel
import io.reactivex.Observable

class NetworkFriendViewHolder(
    viewGroup: ViewGroup,
    val onFriendClickListener: (UserProfileDataModel) -> Unit,
    val mutualFriendsProvider: (UserProfileDataModel) -> Observable<Int>,
    val isConversationMode: Boolean = false,
    layoutId: Int = R.layout.network_friend_item
) : CoreAdapter.ViewHolder<UserProfileDataModel>(
    layoutId, viewGroup
) {
    val vImage by lazy { itemView.findViewById<ImageView>(R.id.network_friend_item_image) }
    val vName by lazy { itemView.findViewById<TextView>(R.id.network_friend_item_name) }
    val vMutual by lazy { itemView.findViewById<TextView>(R.id.network_friend_item_mutual) }
    val vPro by lazy { itemView.findViewById<TextView>(R.id.network_friend_item_pro) }
    val vDisclosure by lazy { itemView.findViewById<View>(R.id.network_friend_disclosure) }

    override fun show(data: UserProfileDataModel, position: Int, totalSize: Int) {
        vName.text = data.fullName
        data.image.prepare().into(vImage)
        vPro.visible(data.isInstructor)
        // Hidden first so that a recycled row does not keep showing the previous profile's count
        // until the new count is emitted.
        vMutual.visible(false)
        vDisclosure.visible(!isConversationMode)
        // The current user's row hides the disclosure even when not in conversation mode.
        if (data.amI) vDisclosure.visible(false)

        if (data.amI) {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            itemView.setBackgroundResource(R.drawable.fitness_provider_item_background)
            showMutualFriends(data)
        }

        // The listener is replaced on every bind, and it checks amI so that taps on the current
        // user's row do nothing.
        itemView.setOnClickListener {
            if (!data.amI) onFriendClickListener(data)
        }
    }

    private fun showMutualFriends(userProfile: UserProfileDataModel){
        // A count of 0 hides the label and 1 uses the singular string. Any other value, for
        // example 5, is passed to network_mutuals as the text "5".
        val subscription = mutualFriendsProvider(userProfile).doOnNext { count ->
            when (count) {
                0 -> vMutual.visible(false)
                1 -> {
                    vMutual.visible(true)
                    vMutual.setText(R.string.network_one_mutual)
                }
                else -> {
                    vMutual.visible(true)
                    vMutual.text = vMutual.context.getString(R.string.network_mutuals, count.toString())
                }
            }
        }
        bindSubscribe(subscription)
    }
}
