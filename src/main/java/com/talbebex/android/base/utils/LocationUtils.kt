package com.talbebex.android.base.utils

import android.content.Context
import android.provider.Settings

object LocationUtils {

    /**
     * Reads the system location mode; throws Settings.SettingNotFoundException when the setting is
     * missing.
     */
    @JvmStatic
    @Throws(Settings.SettingNotFoundException::class)
    fun isLocationEnabled(context: Context?): Boolean {
        if (context == null) return false
        @Suppress("DEPRECATION")
        val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
        @Suppress("DEPRECATION")
        return mode != Settings.Secure.LOCATION_MODE_OFF
    }
}
