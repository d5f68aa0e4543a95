/*
 * Base RecyclerView adapter whose rows are data-binding view holders. setItems replaces the
 * backing list and redraws all rows, and onBindViewHolder passes each holder its item, its
 * position and the list size. Subclasses build holders in onCreateDataBindingViewHolder, and the
 * adapter then gives each binding its lifecycle owner so LiveData used in layouts can update.
 */
package com.talbebex.android.base.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingAdapter<T>(
        val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<DataBindingAdapter.ViewHolder<T>>() {

    val items: MutableList<T> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val holder = onCreateDataBindingViewHolder(parent, viewType)
        // Set once per holder at creation, before any bind call.
        holder.binding?.lifecycleOwner = lifecycleOwner
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.bind(items[position], position, itemCount)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        // Every visible row is rebound without item animations, even when only one item changed.
        this.notifyDataSetChanged()
    }

    abstract fun onCreateDataBindingViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>

    open class ViewHolder<T> : RecyclerView.ViewHolder {

        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        constructor(layoutId: Int, viewGroup: ViewGroup) : super(
                LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        )

        constructor(view: View) : super(view)

        private var removeRowObserver: (() -> Unit)? = null

        /** Observes [data] for the item bound now; a rebound row stops observing its previous item first. */
        fun <D> observeRow(data: LiveData<D>, owner: LifecycleOwner, observer: Observer<D>) {
            removeRowObserver?.invoke()
            data.observe(owner, observer)
            // The lambda keeps this exact data and observer pair, so the next call detaches only
            // it.
            removeRowObserver = { data.removeObserver(observer) }
        }

        // Does nothing by default. totalSize lets a row find its place, e.g. with 5 items the last
        // row gets position 4 and totalSize 5.
        open fun bind(viewModel: T, position: Int, totalSize: Int) {

        }
    }

}
