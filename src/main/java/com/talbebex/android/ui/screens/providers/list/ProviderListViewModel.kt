/*
 * Exposes the user providers for one provider id as LiveData, together with an empty-list flag, a
 * progress flag and a one-shot click event. The data manager's flow is turned into LiveData twice,
 * once mapped to `noItems` and once as `userProviders`. `showProgress` starts true and is fed by
 * `userProviders`. `checkOneProvider` reads the current list and, when it has one entry, goes
 * through `itemClick` to post it as the click event.
 */
package com.talbebex.android.ui.screens.providers.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.talbebex.android.App
import com.talbebex.android.base.utils.Event
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.models.provider.ProviderModel
import kotlinx.coroutines.flow.map

class ProviderListViewModel(application: Application, providerId: Long) : AndroidViewModel(application) {

    private val dataManager = App.appComponent.dataManager

    val userProvidersFlow = dataManager.getUserProvidersFlow(providerId)

    val noItems = userProvidersFlow.map { it.isEmpty() }.asLiveData()

    /**
     * This is a separate `asLiveData` conversion from `noItems`, so each one collects the flow on
     * its own.
     */
    var userProviders = userProvidersFlow.asLiveData()

    private val _providerModelLiveData = MutableLiveData<Event<ProviderModel>>()

    val providerModelLiveData: LiveData<Event<ProviderModel>>
        get() = _providerModelLiveData

    fun itemClick(item: ProviderModel) {
        _providerModelLiveData.postValue(Event(item))
    }

    var showProgress = MediatorLiveData<Boolean>()

    init {
        // Progress starts shown until the first list arrives, and `postValue` delivers it on the
        // main thread.
        showProgress.postValue(true)
        init()
    }

    private fun init() {
        // Every emission hides progress, including an empty list, but the source is only observed
        // while `showProgress` itself has an active observer.
        showProgress.addSource(userProviders, object: Observer<List<ProviderModel>> {
            override fun onChanged(provider: List<ProviderModel>) {
                showProgress.postValue(false)
            }
        })
    }

    // Opens the provider directly when the list holds exactly one entry.
    fun checkOneProvider() {
        // If nothing has been emitted yet, the null value becomes an empty list and nothing
        // happens. A list of 2 is also skipped, and only a list of size 1 is clicked.
        if (userProviders.value.orEmpty().isNotEmpty()) {
            if (userProviders.value?.size == 1) {
                itemClick(userProviders.value?.get(0)!!)
            }
        }
    }
}
