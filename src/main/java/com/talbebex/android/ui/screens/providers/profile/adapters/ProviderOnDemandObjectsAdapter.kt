/*
 * Shows a provider's on-demand objects as data-bound cards sized from a width given at
 * construction. It builds on ProviderCoreAdapter, supplying a PackageViewHolder for each row and a
 * callback that calls showOnDemandResourcesList on the view model. The "items" binding adapter
 * replaces the item list and refreshes every row.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderOnDemandListItemBinding
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel

class ProviderOnDemandObjectsAdapter(
    viewModel: ProviderProfileViewModel,
    width: Int,
) : ProviderCoreAdapter<OnDemandObjectModel>(viewModel, width, { viewModel.showOnDemandResourcesList() }) {

    class PackageViewHolder(
        val viewModel: ProviderProfileViewModel,
        val width: Int,
        parent: ViewGroup,
    ) : ProviderCoreAdapter.ViewHolder<OnDemandObjectModel>(R.layout.provider_on_demand_list_item, parent) {

        override fun bind(item: OnDemandObjectModel) {
            val model = OnDemandObjectDataModel(item)

            val binding = this.binding as ProviderOnDemandListItemBinding

            // A default image is loaded only when the data model has one; otherwise nothing is
            // loaded into the picture view.
            model.defaultImage?.prepare()?.into(binding.providerEventDefaultPicture)
            // Integer math multiplies before dividing, so a width of 1080 gives a card 486 wide
            // and a picture 270 high.
            binding.frameLayout.layoutParams.width = (width * 9/20)
            binding.providerEventDefaultPicture.layoutParams.height = (width * 1/4)

            binding.viewModel = viewModel
            binding.item = item
            // Flushes the bindings immediately so a recycled card shows this object at once.
            binding.executePendingBindings()
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): ViewHolder<OnDemandObjectModel> {
        return PackageViewHolder(viewModel, width, parent)
    }

    companion object {
        @BindingAdapter("items")
        @JvmStatic
        fun bindItems(view: RecyclerView, posts: LiveData<MutableList<OnDemandObjectModel>?>) {
            // Acts only on an attached adapter of exactly this type; a null list value clears the
            // items.
            if (view.adapter != null && view.adapter is ProviderOnDemandObjectsAdapter) {
                if (posts.value != null) {
                    (view.adapter as ProviderOnDemandObjectsAdapter).items = posts.value!!
                } else {
                    (view.adapter as ProviderOnDemandObjectsAdapter).items = ArrayList()
                }
                view.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
