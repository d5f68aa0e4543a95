/*
 * Shows the post-sign-up location step, with one toggle that switches location updates on and a
 * toolbar action that closes the activity. Tapping the unchecked toggle runs
 * onLocationEnableClick, which checks permissions and then location settings. Only after both pass
 * does it start updates through injector.locationProvider and mark the toggle checked. The
 * permission result callback reenters that same method, so the toggle ends up checked only when
 * every check passes.
 */
package com.talbebex.android.ui.screens.after_sign_up.location

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat

import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.utils.LocationUtils
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.injector
import com.talbebex.android.ui.screens.popups.DefaultPopup
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import com.talbebex.android.ui.wigets.fonts.StreamlineTextView

class LocationFragment : BaseFragment() {
    override val layoutId: Int = R.layout.location_fragment

    companion object {
        const val PERMISSION_REQUEST_LOCATION = 1
    }

    /**
     * These lazy lookups dereference view with !!, so they throw if first read before the view
     * exists. The first read, in onViewCreated, keeps the widget for later reads.
     */
    val locationButton by lazy { view!!.findViewById<View>(R.id.location_fragment_button) as StreamlineTextView }
    val vToolbar by lazy { view!!.findViewById<View>(R.id.toolbar) as Toolbar }
    val vToolbarBack by lazy { view!!.findViewById<View>(R.id.toolbar_back) as ImageView }
    val vToolbarDone by lazy { view!!.findViewById<View>(R.id.toolbar_registration_right_menu) as RobotoTextView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, requireActivity().getString(R.string.location_title))
        // The back arrow is hidden; the Done text on the right leaves the screen instead, the same
        // way a back press does.
        vToolbarBack.visible(false)
        vToolbarDone.visible(true)
        vToolbarDone.setText(R.string.location_right_menu)
        locationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Empty text means unchecked: try to enable location, otherwise uncheck
                if (locationButton.text.toString().isEmpty()) {
                    onLocationEnableClick()
                } else {
                    locationButton.text = ""
                }
            }
        })
        vToolbarDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireActivity().finish()
            }
        })
    }

    /**
     * The checked state lives only in the button's text: the icon_checked glyph means on and an
     * empty string means off, which is what the click listener tests.
     */
    fun showChecked(state: Boolean) {
        if (state) {
            locationButton.text = getString(R.string.icon_checked)
        } else {
            locationButton.text = ""
        }
        locationButton.invalidate()
    }

    fun onLocationEnableClick() {
        // Both coarse and fine permissions are required. When either is missing, the request popup
        // is shown with PERMISSION_REQUEST_LOCATION, and the toggle stays off until
        // onRequestPermissionsResult reruns this method.
        if (!PermissionsUtils.isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)){
            PermissionsUtils.showRequestPopup(activity, PERMISSION_REQUEST_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            showChecked(false)
            return
        }

        // A Settings.SettingNotFoundException from the settings lookup is treated as a device
        // without location support: a DefaultPopup with the not-supported message opens and the
        // toggle stays off.
        val locationEnabled = try {
            LocationUtils.isLocationEnabled(activity)
        } catch (exc: Settings.SettingNotFoundException) {
            requireActivity().startNewActivity(DefaultPopup::class, DefaultPopup.args("", getString(R.string.location_not_supported), getString(R.string.ok)))
            showChecked(false)
            return
        }
        // When location is off in settings, locationProvider shows its enable popup with the same
        // request code and the toggle stays off.
        if (!locationEnabled) {
            injector.locationProvider.showLocationEnabledPopup(requireActivity(), PERMISSION_REQUEST_LOCATION)
            showChecked(false)
            return
        }

        injector.locationProvider.startLocationUpdates()
        showChecked(true)
    }

    /**
     * Granted permissions restart the enable flow from the top, so the settings check still runs.
     * Otherwise the disabled popup appears when shouldShowRequestPermissionRationale returns false
     * for fine location, or else for coarse location; if both return true nothing more happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionsUtils.isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            onLocationEnableClick()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionDisabledPopup()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showPermissionDisabledPopup()
        }
    }


    /**
     * A back press finishes the whole activity and returns true, marking the press as handled.
     */
    override fun handleActivityBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }
}
