/*
 * Lists providers as ProviderViewHolder rows, giving each holder two callbacks: one for provider
 * clicks and one that returns an Observable of Int for a provider.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import android.view.ViewGroup
import com.talbebex.android.base.android.CoreAdapter
import com.talbebex.android.base.rx.CompositeDisposable
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.network.ProviderViewHolder
import io.reactivex.Observable

class ParticipationProvidersAdapter(val mutualFollowersProvider: (ProviderProfileDataModel) -> Observable<Int>,
                                    val onProviderClickListener: (ProviderProfileDataModel) -> Unit,
                                    binding: () -> CompositeDisposable) : CoreAdapter<ProviderProfileDataModel>(binding) {

    /**
     * viewType is ignored, and the holder takes the click listener before the Observable provider,
     * the reverse of the constructor order.
     */
    override fun onCreateCoreViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ProviderProfileDataModel> = ProviderViewHolder(parent, onProviderClickListener, mutualFollowersProvider)
}
