/*
 * Starts a refresh of the provider's package band names, then maps each observed name to a picker
 * item.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import com.talbebex.android.injector
import io.reactivex.Observable

class LoadPackageBangBehaviour(val providerId: Long) : LoadDataBehaviour {
    override fun loadData(): Observable<List<TextValueAdapterItem>> {
        // Any error from the refresh is swallowed by the empty handler.
        injector.dataManager.requestProviderPackageBandNames(providerId)
            .subscribe({}, {})
        return injector.dataManager.observeProviderPackageBandNames(providerId)
            .map { items ->
                items.map {
                    // A null text becomes an empty string, because the item requires non-null
                    // text.
                    TextValueAdapterItem(it.id, it.text ?: "")
                }
            }
    }
}
