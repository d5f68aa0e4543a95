/*
 * Gives the ViewModel provider a profile view model holding the application and one provider id.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ProviderProfileViewModel for one provider id.
 */
class ProviderProfileViewModelFactory(
    private val application: Application,
    private val providerId: Long
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass goes unused, so another requested type fails on the unchecked cast.
        return ProviderProfileViewModel(application, providerId) as T
    }
}
