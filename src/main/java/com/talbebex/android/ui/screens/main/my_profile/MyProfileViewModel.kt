/*
 * Backs the profile screen by requesting a refresh of the feature flags; the request lives in a
 * disposable container that is released when the view model is cleared.
 */
package com.talbebex.android.ui.screens.main.my_profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel
import com.talbebex.android.base.rx.CompositeDisposableImpl

class MyProfileViewModel(application: Application) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager
    private val requests = CompositeDisposableImpl()

    /**
     * Refreshes the feature flags that decide which rows the profile shows and which screens its
     * rows open.
     */
    fun init() {
        // Success is ignored, and failures go to handleError.
        requests.bind(dataManager.requestFeatureFlagsState()
            .subscribe({ }, { handleError(it) }))
    }

    override fun onCleared() {
        requests.dispose()
        super.onCleared()
    }

    /**
     * Always builds MyProfileViewModel whatever modelClass is asked for, so the cast is unchecked.
     */
    class Factory(private val application: Application) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            MyProfileViewModel(application) as T
    }
}
