/*
 * Gives the ViewModel provider a dialog view model tied to the application and one provider id.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ProviderProfileDialogViewModel for one provider id.
 */
class ProviderProfileDialogViewModelFactory(
    private val application: Application,
    private val providerId: Long
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so asking for any other type fails at the cast.
        return ProviderProfileDialogViewModel(application, providerId) as T
    }
}
