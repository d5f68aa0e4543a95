/*
 * Shows a provider's packages as data-bound cards, each with an overlay tinted in the package's
 * colour. Like the on-demand list, it builds on ProviderCoreAdapter, supplying PackageViewHolder
 * for rows and a callback that calls showPackageList. The "items" binding adapter swaps in a new
 * list and refreshes everything.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.graphics.Color
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderPackageListItemBinding
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel

class ProviderPackagesAdapter(
    viewModel: ProviderProfileViewModel,
    width: Int,
) : ProviderCoreAdapter<PackageModel>(viewModel, width, { viewModel.showPackageList() }) {

    class PackageViewHolder(
        val viewModel: ProviderProfileViewModel,
        val width: Int,
        parent: ViewGroup
    ) : ProviderCoreAdapter.ViewHolder<PackageModel>(R.layout.provider_package_list_item, parent) {

        // Overlay alpha of 192, about 75% opaque
        private val alphaComponent = (0.75*256).toInt()

        override fun bind(item: PackageModel) {

            // An empty colour string falls back to black. A non-empty one goes through
            // Color.parseColor, which accepts forms such as "#RRGGBB" and throws
            // IllegalArgumentException on text it cannot parse. In both cases the colour's alpha
            // is replaced by the fixed overlay alpha.
            val calculatedColor = if (item.colour.isNotEmpty())
                ColorUtils.setAlphaComponent(Color.parseColor(item.colour), alphaComponent)
            else
                ColorUtils.setAlphaComponent(Color.BLACK, alphaComponent)

            val binding = this.binding as ProviderPackageListItemBinding
            binding.viewAlpha.setBackgroundColor(calculatedColor)
            // Uses the same sizing as the on-demand cards: a width of 1080 gives a card 486 wide
            // and a picture 270 high.
            binding.frameLayout.layoutParams.width = (width * 9/20)
            binding.providerEventDefaultPicture.layoutParams.height = (width * 1/4)


            binding.viewModel = viewModel
            binding.item = item
            // Flushes the bindings immediately so a recycled card shows this package at once.
            binding.executePendingBindings()
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): ViewHolder<PackageModel> {
        return PackageViewHolder(viewModel, width, parent)
    }

    companion object {

        @BindingAdapter("items")
        @JvmStatic
        fun bindItems(view: RecyclerView, posts: LiveData<MutableList<PackageModel>?>) {
            // A null list value becomes an empty list, and an adapter of any other type is left
            // untouched.
            if (view.adapter != null && view.adapter is ProviderPackagesAdapter) {
                if (posts.value != null) {
                    (view.adapter as ProviderPackagesAdapter).items = posts.value!!
                } else {
                    (view.adapter as ProviderPackagesAdapter).items = ArrayList()
                }
                view.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
