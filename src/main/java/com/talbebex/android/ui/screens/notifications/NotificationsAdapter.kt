/*
 * Wraps CoreAdapter so that a fixed header view takes position 0. Each later adapter position maps
 * to the data item one index lower.
 */
package com.talbebex.android.ui.screens.notifications

import android.view.View
import android.view.ViewGroup

import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.NotificationDataModel

class NotificationsAdapter(val header: View, val onClick: (NotificationDataModel) -> Unit, binding: () -> CompositeDisposable)
    : CoreAdapter<NotificationDataModel>(binding) {

    /**
     * View type 0 wraps the supplied header view, and type 1 builds a notification row. Any other
     * type throws, because getItemViewType returns only 0 or 1.
     */
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): CoreAdapter.ViewHolder<NotificationDataModel> {
        return when(viewType) {
            0 -> CoreAdapter.ViewHolder<NotificationDataModel>(header)
            1 -> NotificationViewHolder(parent, onClick)
            else -> throw RuntimeException()
        }
    }

    /**
     * Adds one for the header. For example, 3 notifications give 4 rows.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun onBindViewHolder(holder: CoreAdapter.ViewHolder<NotificationDataModel>, position: Int) {
        // The header has no data to bind, so it is skipped.
        if (position == 0) return
        // Shifts back past the header. For example, adapter position 3 binds data item 2.
        super.onBindViewHolder(holder, position - 1)
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) 0  else 1

}
