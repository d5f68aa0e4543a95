/*
 * Shows user profiles as selectable rows with a check mark. A row click updates selectedItems
 * keyed by profile id, updates that row's mark and then forwards the profile to click. In
 * single-picker mode, choosing a new profile clears the others and rebinds every row.
 * onBindViewHolder re-derives each mark from selectedItems, so recycled rows never keep a stale
 * mark.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.UserProfileDataModel

class ShareOnTalbebexAdapter(
    val click: (UserProfileDataModel) -> Unit,
    val singlePicker: Boolean = false
) : CoreAdapter<UserProfileDataModel>() {

    /**
     * Keyed by profile id, so two profiles with the same id share one selection. It is public so
     * callers can read the chosen profiles.
     */
    val selectedItems = hashMapOf<Long, UserProfileDataModel>()

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int):
            ViewHolder<UserProfileDataModel> =
        FriendViewHolder(R.layout.share_friend_item, parent, click = { data, holder ->
            if (singlePicker) {
                // Tapping the already-selected row in single mode deselects it, leaving nothing
                // selected.
                if (selectedItems.containsKey(data.id)) {
                    selectedItems.remove(data.id)
                    holder.select(false)
                } else {
                    // The earlier selection may be on any row, so all rows are rebound instead of
                    // updated one by one. For example, with A selected, tapping B leaves the map
                    // as {B}; the rebind clears A's mark and sets B's.
                    selectedItems.clear()
                    selectedItems[data.id] = data
                    notifyDataSetChanged()
                }
            } else {
                if (selectedItems.containsKey(data.id)) {
                    selectedItems.remove(data.id)
                    holder.select(false)
                } else {
                    holder.select(true)
                    selectedItems[data.id] = data
                }
            }
            click.invoke(data)
        })

    /**
     * The cast holds because onCreateCoreViewHolder only creates FriendViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder<UserProfileDataModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FriendViewHolder).select(selectedItems.containsKey(items[position].id))
    }

    private class FriendViewHolder(
        @LayoutRes layoutRes: Int,
        viewGroup: ViewGroup,
        val click: (UserProfileDataModel, FriendViewHolder) -> Unit
    ) :
        ViewHolder<UserProfileDataModel>(layoutRes, viewGroup) {

        val friendLogo: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.share_friend_iv_logo)
        }

        val friendName: TextView by lazy {
            itemView.findViewById<TextView>(com.talbebex.android.prod.R.id.friend_item_tv_name)
        }

        val friendPro: TextView by lazy {
            itemView.findViewById<TextView>(com.talbebex.android.prod.R.id.friend_item_tv_pro)
        }

        val checked: TextView by lazy {
            itemView.findViewById<TextView>(R.id.interests_fragment_tv_checked)
        }

        override fun show(data: UserProfileDataModel, position: Int, totalSize: Int) {
            super.show(data, position, totalSize)

            data.image.prepare().into(friendLogo)
            friendName.text = data.fullName
            friendPro.visible(data.isInstructor)

            // The listener is reset on every bind, so a recycled holder reports its current
            // profile.
            itemView.setOnClickListener {
                click.invoke(data, this)
            }

        }

        /**
         * The mark is the icon_checked string set as text; empty text hides it.
         */
        fun select(isSelect: Boolean) {
            if (isSelect) {
                checked.setText(R.string.icon_checked)
            } else {
                checked.setText("")
            }
        }
    }
}
