package com.talbebex.android.base.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionsUtils {

    /**
     * True only when every permission given is granted.
     */
    @JvmStatic
    fun isGranted(context: Context?, vararg permissions: String): Boolean {
        if (context == null) return false
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Asks the system for the permissions; the answer comes to the activity's
     * onRequestPermissionsResult with the given request code.
     */
    @JvmStatic
    fun showRequestPopup(activity: Activity?, requestCode: Int, vararg permissions: String) {
        if (activity == null) return
        ActivityCompat.requestPermissions(activity, arrayOf(*permissions), requestCode)
    }
}
