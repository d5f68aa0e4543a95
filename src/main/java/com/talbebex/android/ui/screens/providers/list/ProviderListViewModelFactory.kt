package com.talbebex.android.ui.screens.providers.list

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ProviderListViewModel for the user whose followed providers it lists.
 */
class ProviderListViewModelFactory(
    private val application: Application,
    private val userId: Long
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProviderListViewModel(application, userId) as T
    }
}
