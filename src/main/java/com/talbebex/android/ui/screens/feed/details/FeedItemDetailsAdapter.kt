/*
 * Shows one header row above the comment rows: position 0 holds a view from headerProvider, and
 * each later position p shows item p - 1. COMMENT items get a CommentViewHolder; any other view
 * type takes the header branch.
 */
package com.talbebex.android.ui.screens.feed.details

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.FeedCommentDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel

class FeedItemDetailsAdapter(
    val headerProvider: () -> CoreAdapter.ViewHolder<*>,
    val onEditComment: (FeedCommentDataModel) -> Unit,
    val onUserClicked: (UserProfileDataModel) -> Unit,
) : CoreAdapter<FeedItemDetailsAdapterItem>() {

    // View type of the header row; changes on every setItems call
    var type = 10

    override fun onCreateCoreViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<FeedItemDetailsAdapterItem> =
        when (viewType) {
            FeedItemDetailsAdapterItem.COMMENT ->
                CommentViewHolder(parent, onEditComment, onUserClicked)
            else -> {
                val view: View = headerProvider().itemView
                ViewHolder<FeedItemDetailsAdapterItem>(view)
            }
        }

    override fun setItems(items: List<FeedItemDetailsAdapterItem>) {
        // A new header view type after each new list stops RecyclerView from reusing the old
        // header holder, so headerProvider is called again; starting at 10 keeps it clear of
        // COMMENT.
        ++type
        super.setItems(items)
    }

    /**
     * For example, three comments give a count of 4.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int =
        if (0 == position) type else items[position - 1].typeFeedItemDetailsAdapterItem

    override fun onBindViewHolder(
        holder: ViewHolder<FeedItemDetailsAdapterItem>,
        position: Int
    ) {
        // The header row is not bound here; position 3 binds items[2].
        if (0 == position) return
        super.onBindViewHolder(holder, position - 1)
    }

}
