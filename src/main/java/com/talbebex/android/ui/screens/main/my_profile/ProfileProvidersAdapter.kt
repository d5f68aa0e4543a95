/*
 * Shows provider profiles in a grid, building every row as a GridProviderViewHolder from the gym
 * grid layout and handing each holder the same onClickListener.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.view.ViewGroup
import com.talbebex.android.R
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderProfileDataModel

class ProfileProvidersAdapter(val onClickListener: (ProviderProfileDataModel) -> Unit,
                              binding: () -> CompositeDisposable) : CoreAdapter<ProviderProfileDataModel>(binding) {

    /**
     * viewType is ignored, so the adapter supports a single row kind.
     */
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProviderProfileDataModel> {
        return GridProviderViewHolder(R.layout.gym_grid_item, parent, onClickListener)
    }
}
