/*
 * Shows ProviderModel entries in a RecyclerView, inflating each row from provider_list_item
 * through data binding. The static "posts" binding adapter replaces the whole list with the
 * LiveData's current value and redraws every row. Each row gets the shared view model and its own
 * item, and the provider logo is loaded into the row's avatar view.
 */
package com.talbebex.android.ui.screens.providers.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderListItemBinding
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.provider.ProviderModel

class ProviderListAdapter(
    private val viewModel: ProviderListViewModel
) : RecyclerView.Adapter<ProviderListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setBindPost assigns a list. The list is
     * replaced as a whole, never changed in place.
     */
    var postArrayList: List<ProviderModel> = emptyList()

    inner class ViewHolder(val binding: ProviderListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ProviderListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.provider_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = postArrayList[position]
        // The logo is loaded into the avatar view separately from the data-bound fields set below.
        ProviderProfileDataModel(item)
            .logoImage
            .prepare()
            .into(holder.binding.providerListItemAvatar)
        with(holder.binding) {
            viewModel = this@ProviderListAdapter.viewModel
            this.item = item
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return postArrayList.size
    }

    companion object {
        @BindingAdapter("posts")
        @JvmStatic
        fun setBindPost(view: RecyclerView, posts: LiveData<List<ProviderModel>>) {
            // Only a RecyclerView whose adapter is already a ProviderListAdapter receives data;
            // otherwise the posts are dropped.
            view.adapter?.let { adapter ->
                if (adapter is ProviderListAdapter) {
                    // A null LiveData value clears the rows.
                    adapter.postArrayList = posts.value ?: arrayListOf()
                    // The whole list is swapped without any diffing, so every row is refreshed.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
