/*
 * A ListAdapter-based variant of the data-binding adapter. setItems keeps one copy of the list in
 * items and submits another for a diff with the given ItemCallback, so only changed rows are
 * rebound. Rows are read through getItem, and holders get the item and position but no list size.
 * Each holder's binding gets the adapter's lifecycle owner.
 */
package com.talbebex.android.base.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingListAdapter<T>(
        val lifecycleOwner: LifecycleOwner,
        diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, DataBindingListAdapter.ViewHolder<T>>(diffCallback) {

    /**
     * Mirrors the last list passed to setItems; it changes at once, while the list getItem reads
     * changes only after the diff is applied.
     */
    val items: MutableList<T> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val holder = onCreateDataBindingViewHolder(parent, viewType)
        holder.binding?.lifecycleOwner = lifecycleOwner
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // getItem reads ListAdapter's current list, which setItems submits.
        holder.bind(getItem(position), position)
    }

    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        // A copy goes to ListAdapter, which reads rows from the list it was given and diffs it
        // against the one before.
        submitList(ArrayList(items))
    }

    abstract fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>

    open class ViewHolder<T> : RecyclerView.ViewHolder {

        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        constructor(layoutId: Int, viewGroup: ViewGroup) : super(
            LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        )

        constructor(view: View) : super(view)

        open fun bind(viewModel: T, position: Int) {

        }
    }

}
