/*
 * Base RecyclerView adapter that shows a list of items followed by one footer cell whose button
 * runs the viewAll callback. Subclasses fill the protected items list and supply the item holder
 * through getItemViewHolder. The view type comes from the position alone: every position below
 * items.size is an item, and the one after it is the footer. Both kinds of holder receive the same
 * width to size their frames.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderFooterListItemBinding
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel

abstract class ProviderCoreAdapter<T>(
    val viewModel: ProviderProfileViewModel,
    val width: Int, val viewAll: () -> Unit
) : RecyclerView.Adapter<ProviderCoreAdapter.ViewHolder<T>>() {

    /**
     * Subclasses replace this list as a whole and must call notify afterwards, because assigning
     * it does not refresh the view.
     */
    protected var items: List<T> = emptyList()

    enum class ViewType(val value: Int) {
        ITEM(0),
        VIEW_ALL(1)
    }

    /**
     * With 3 items, positions 0–2 are ITEM and position 3 is VIEW_ALL.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            ViewType.ITEM.value
        } else {
            ViewType.VIEW_ALL.value
        }
    }

    open class ViewHolder<T>(layoutId: Int, parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    ){
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
        /**
         * Both bind overloads do nothing by default, so each holder overrides only the one for its
         * own view type.
         */
        open fun bind() {}
        open fun bind(item: T) {}
    }

    // One extra position for the "view all" footer, shown only when there are items
    override fun getItemCount(): Int {
        return if(items.isNotEmpty()){
            items.size + 1
        }else{
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return if (viewType == ViewType.ITEM.value) {
            getItemViewHolder(parent)
        } else if (viewType == ViewType.VIEW_ALL.value) {
            ViewAllViewHolder(width, viewAll, parent)
        } else {
            throw RuntimeException("Unsupported view Holder")
        }
    }

    /**
     * The footer is bound without an item because it has none, and position items.size would be
     * out of range for items.
     */
    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ViewType.ITEM.value) {
            holder.bind(items[position])
        } else if (viewType == ViewType.VIEW_ALL.value) {
            holder.bind()
        }
    }

    abstract fun getItemViewHolder(parent: ViewGroup): ViewHolder<T>

    class ViewAllViewHolder<T>(
        val width: Int,
        val viewAll: () -> Unit,
        parent: ViewGroup
    ) : ViewHolder<T>(R.layout.provider_footer_list_item, parent) {

        override fun bind() {
            binding as ProviderFooterListItemBinding
            binding.fabAddAll.setOnClickListener {
                viewAll()
            }
            // The footer frame is 9/20 of width wide and 1/3 of width tall, using integer
            // division: a width of 1080 gives 486 by 360.
            binding.frameLayout.layoutParams.width = width * 9 / 20
            binding.frameLayout.layoutParams.height = width * 1 / 3
            binding.executePendingBindings()
        }
    }
}
