/*
 * Loads cancellation policies for the picker. It first starts a one-off refresh request, then
 * combines the provider profile with the policy list. Each policy becomes one item whose displayed
 * text has the provider's name filled in.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import com.talbebex.android.domain.data_models.TalbebexCancellationPolicyDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.injector
import com.talbebex.android.base.ext.filterOutOptional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class LoadCancellationsDataBehaviour(val providerId: Long) : LoadDataBehaviour {
    override fun loadData(): Observable<List<TextValueAdapterItem>> {
        // The refresh result is not used, and the empty error handler means a failed request is
        // silently ignored.
        injector.dataManager.requestTalbebexCancellationPolicy()
            .subscribe({}, {})
        // combineLatest emits only after both sources have emitted once. After that, a change to
        // either source rebuilds the whole item list.
        return Observable.combineLatest(
            injector.dataManager.observeProviderProfile(providerId).filterOutOptional(),
            injector.dataManager.observeTalbebexCancellationPolicy(),
            BiFunction { gym: ProviderProfileDataModel, policies: List<TalbebexCancellationPolicyDataModel> ->
                policies.map {
                    // The displayed text has the placeholder replaced by the gym name, while the
                    // third argument keeps the unreplaced template.
                    TextValueAdapterItem(
                        it.id,
                        it.text.replace("<PROVIDER NAME>", gym.name),
                        it.text
                    )
                }
            }
        )
    }
}
