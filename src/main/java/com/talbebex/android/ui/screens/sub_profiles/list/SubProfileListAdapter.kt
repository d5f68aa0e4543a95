/*
 * Shows a list of profiles in a RecyclerView, one card per profile, with a placeholder row when
 * the list is empty. Data binding drives the adapter through the three static binders, which look
 * up the adapter on the view and push in items, placeholder text or the loading flag. setItems
 * swaps an empty list for one placeholder item, and getItemViewType picks the holder from each
 * item's type. The placeholder holder reads the adapter's text and loading fields at bind time, so
 * the binders that change them also call notifyDataSetChanged.
 */
package com.talbebex.android.ui.screens.sub_profiles.list

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.network.users.list.UserListAdapterItem

class SubProfileListAdapter(
    val onSelectItemListener: (UserProfileDataModel) -> Unit,
) : CoreAdapter<UserListAdapterItem>() {
    companion object {
        @JvmStatic
        @BindingAdapter("app:subProfiles")
        fun bindUserProfileItems(view: RecyclerView, items: List<UserProfileDataModel>?) {
            (view.adapter as? SubProfileListAdapter)?.run {
                // A null list leaves the current rows unchanged, unlike an empty list, which shows
                // the placeholder.
                items?.let { setItems(it) }
            }
        }

        @JvmStatic
        @BindingAdapter("app:subProfilesNoItemsText")
        fun bindUserProfileNoItemsText(view: RecyclerView, text: String?) {
            (view.adapter as? SubProfileListAdapter)?.run {
                noItemsText = text
                // The full refresh is needed because the placeholder row only picks up the new
                // text when it is bound again.
                notifyDataSetChanged()
            }
        }

        @JvmStatic
        @BindingAdapter("app:subProfilesLoading")
        fun bindUserProfileLoading(view: RecyclerView, loading: Boolean?) {
            (view.adapter as? SubProfileListAdapter)?.run {
                // A null loading value keeps the old flag and skips the refresh.
                loading?.let {
                    this.loading = it
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * These two fields are read by NoItemsViewHolder on every bind.
     */
    var noItemsText: String? = null
    var loading: Boolean = false

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<UserListAdapterItem> {
        // Any view type other than ITEM or NO_ITEMS throws.
        return when (viewType) {
            UserListAdapterItem.ITEM -> ItemViewHolder(parent, onSelectItemListener)
            // Text and loading are passed when the holder is created, but the adapter's current
            // values are read on each bind.
            UserListAdapterItem.NO_ITEMS -> NoItemsViewHolder(
                parent,
                noItemsText,
                loading
            )
            else -> throw RuntimeException("ViewType $viewType is not supported yet")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].userListAdapterItemType
    }

    override fun setItems(items: List<UserListAdapterItem>) {
        // An empty list is shown as a single placeholder row
        val list = arrayListOf<UserListAdapterItem>()
        // For example, an empty input becomes a one-item list, so the type at position 0 is
        // NO_ITEMS.
        if (items.isEmpty()) list.add(NoItemsAdapterItem())
        else list.addAll(items)
        super.setItems(list)
    }

    inner class ItemViewHolder(
        val parent: ViewGroup,
        val onSelectItemListener: (UserProfileDataModel) -> Unit,
    ) : ViewHolder<UserProfileDataModel>(R.layout.sub_profile_item, parent) {
        val vCard: MaterialCardView by lazy { itemView.findViewById(R.id.user_card) }
        val vAvatar: ImageView by lazy { itemView.findViewById(R.id.user_avatar) }
        val vName: TextView by lazy { itemView.findViewById(R.id.user_name) }

        override fun show(data: UserProfileDataModel, position: Int, totalSize: Int) {
            // The listener is replaced on every bind, so a recycled card reports the profile it
            // shows now.
            vCard.setOnClickListener { onSelectItemListener(data) }
            vName.text = data.fullName
            data.image.prepare().into(vAvatar)
        }
    }

    inner class NoItemsAdapterItem : UserListAdapterItem {
        override val userListAdapterItemType: Int = UserListAdapterItem.NO_ITEMS
    }

    inner class NoItemsViewHolder(
        val parent: ViewGroup,
        val noItemsText: String?,
        val loading: Boolean
    ) : ViewHolder<NoItemsAdapterItem>(R.layout.text_item, parent) {
        val vText: TextView by lazy { itemView.findViewById(R.id.text) }
        override fun show(data: NoItemsAdapterItem, position: Int, totalSize: Int) {
            // This reads the adapter's field, not the holder's constructor parameter of the same
            // name.
            vText.text = this@SubProfileListAdapter.noItemsText
            // The text is hidden while loading is true.
            vText.visible(!this@SubProfileListAdapter.loading)
        }
    }
}
