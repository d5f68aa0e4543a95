/*
 * Reports whether the device has a connected active network.
 */
package com.talbebex.android.base.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service gives false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
