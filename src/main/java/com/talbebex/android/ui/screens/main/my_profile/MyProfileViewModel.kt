package com.talbebex.android.ui.screens.main.my_profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talbebex.android.App
import com.talbebex.android.base.BaseViewModel

class MyProfileViewModel(application: Application) : BaseViewModel(application) {
    private val dataManager = App.appComponent.dataManager
    private val pendingRequests = mutableListOf<() -> Unit>()

    /**
     * Refreshes the feature flags that decide which rows the profile shows and which screens its
     * rows open.
     */
    fun init() {
        val request = dataManager.requestFeatureFlagsState()
            .subscribe({ }, { handleError(it) })
        pendingRequests.add { request.dispose() }
    }

    override fun onCleared() {
        pendingRequests.forEach { it() }
        pendingRequests.clear()
        super.onCleared()
    }

    class Factory(private val application: Application) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            MyProfileViewModel(application) as T
    }
}
