/*
 * Gives the ViewModel provider a SettingsCancelViewModel for one user id, whatever class it asks
 * for; any other requested type fails on the unchecked cast.
 */
package com.talbebex.android.ui.screens.settings.cancel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SettingsCancelViewModelFactory(private val application: Application, private val userId: Long) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        SettingsCancelViewModel(application, userId) as T
}
