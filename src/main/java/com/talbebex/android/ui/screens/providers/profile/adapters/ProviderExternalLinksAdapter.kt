/*
 * Shows a provider's external links as a RecyclerView list of data-bound rows. The "posts" binding
 * adapter replaces postArrayList and refreshes every row. onBindViewHolder then wraps each link in
 * ProviderExternalLinkDataModel to choose its icon, and passes the link and the shared dialog view
 * model to the row layout.
 */
package com.talbebex.android.ui.screens.providers.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.databinding.ProviderExternalLinkItemNewBinding
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel

class ProviderExternalLinksAdapter(
    private val viewModel: ProviderProfileDialogViewModel,
) : RecyclerView.Adapter<ProviderExternalLinksAdapter.ViewHolder>() {

    /**
     * setBindPost replaces this list as a whole, and getItemCount and onBindViewHolder read it
     * directly, so any change must be followed by a notify call.
     */
    var postArrayList: List<ProviderExternalLinkModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ProviderExternalLinkItemNewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.provider_external_link_item_new,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item: ProviderExternalLinkModel = postArrayList[position]
        val model = ProviderExternalLinkDataModel(item)

        // A link whose data model yields no icon resource falls back to the generic web icon.
        viewHolder.binding.ivLinkIcon.setImageResource(model.iconResource ?: R.drawable.ic_provider_web_24)

        viewHolder.binding.viewModel = viewModel
        viewHolder.binding.item = item
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous link.
        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return postArrayList.size
    }

    inner class ViewHolder(val binding: ProviderExternalLinkItemNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        @BindingAdapter("posts")
        @JvmStatic
        fun setBindPost(view: RecyclerView, posts: LiveData<List<ProviderExternalLinkModel>?>) {
            // Acts only when an adapter of this type is already attached, so the adapter must be
            // set before the binding runs; a null list value clears the rows.
            if (view.adapter != null && view.adapter is ProviderExternalLinksAdapter) {
                if (posts.value != null) {
                    (view.adapter as ProviderExternalLinksAdapter).postArrayList = posts.value!!
                } else {
                    (view.adapter as ProviderExternalLinksAdapter).postArrayList = ArrayList()
                }
                view.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
