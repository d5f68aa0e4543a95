/*
 * Gives implementing data models default access to the injector's data manager and application
 * context.
 */
package com.talbebex.android.domain.data_models

import android.content.Context
import com.talbebex.android.domain.DataManager
import com.talbebex.android.getInjector

interface DataModel {
    fun dataManager(): DataManager {
        return this.getInjector().dataManager
    }

    val application: Context get() {
        return this.getInjector().app
    }
}
