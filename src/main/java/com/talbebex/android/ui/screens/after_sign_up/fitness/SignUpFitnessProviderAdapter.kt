/*
 * Lists fitness providers below a fixed header view and lets the user select several of them.
 * setItems always puts a HeaderAdapterItem at position 0, and getItemViewType reads each item's
 * signUpFitnessProviderType to choose between the header and provider holders. The selection is
 * stored in selectedItems by provider id, so it survives rebinding and list replacement. A click
 * toggles the item, updates its holder, and then calls onItemClicked.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import android.view.View
import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens._base.HeaderAdapterItem

class SignUpFitnessProviderAdapter(val headerView: View,
                                   val onItemClicked: (item: ProviderProfileDataModel) -> Unit)
    : CoreAdapter<SignUpFitnessProviderAdapterItem>() {

    /**
     * setItems never clears this map, so selections made before a new search remain.
     */
    val selectedItems: MutableMap<Long, ProviderProfileDataModel> = hashMapOf()

    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<SignUpFitnessProviderAdapterItem> {
        return when (viewType) {
            SignUpFitnessProviderAdapterItem.HEADER -> ViewHolder(headerView)

            // Toggle example: the first click on id 7 adds it, the second click removes it. The
            // holder then reads membership again to show the current state.
            SignUpFitnessProviderAdapterItem.GYM -> ProvidersItemHolder(R.layout.sign_up_fitness_item, parent) { gym, holder ->
                if (selectedItems.containsKey(gym.id)) {
                    selectedItems.remove(gym.id)
                } else {
                    selectedItems.put(gym.id, gym)
                }
                holder.select(selectedItems.containsKey(gym.id))
                onItemClicked(gym)
            }

            else -> throw RuntimeException("Type not supported")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<SignUpFitnessProviderAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            // Holders are recycled, so the selection state is applied again on every bind.
            SignUpFitnessProviderAdapterItem.GYM -> {
                val gym = items[position] as ProviderProfileDataModel
                (holder as ProvidersItemHolder).select(selectedItems.containsKey(gym.id))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].signUpFitnessProviderType
    }

    override fun setItems(items: List<SignUpFitnessProviderAdapterItem>) {
        // Refills the base list in place. The header sits at index 0, so each provider's position
        // is its index in items plus one.
        val needToBeItems = this.items as MutableList
        needToBeItems.clear()
        needToBeItems.add(HeaderAdapterItem())
        needToBeItems.addAll(items)
        notifyDataSetChanged()
    }
}
