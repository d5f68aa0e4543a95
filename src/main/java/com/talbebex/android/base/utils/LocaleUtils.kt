package com.talbebex.android.base.utils

import android.content.Context
import android.os.Build
import java.util.Locale

object LocaleUtils {

    /**
     * The locale of the app's configuration, or the default locale without a context.
     */
    @JvmStatic
    fun getLocale(context: Context?): Locale {
        val configuration = context?.resources?.configuration ?: return Locale.getDefault()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }
}
