/*
 * Drives a settings screen with one toggle that reflects whether the app can use location, meaning
 * coarse and fine permission are granted and the device location setting is on. On view creation
 * the toggle gets its listener, then onFragmentStart sets the starting state from permissions and
 * the device setting, not from the layout default. Turning the toggle on runs
 * onLocationEnableButtonClicked. It checks permission first, then the device setting, and starts
 * updates through the injector's locationProvider only when both pass. Every path ends in
 * reloadViews, which is the one place that keeps the description text and the toggle in step.
 */
package com.talbebex.android.ui.screens.settings.location

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.mvp.BaseFragment
import com.talbebex.android.base.utils.LocationUtils
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher
import com.talbebex.android.ui.wigets.Toggle
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class SettingsLocationFragment : BaseFragment() {

    companion object {
        /**
         * The same request code, 1, goes to both the permission popup and the enable-location
         * popup, so results from either arrive with the same value.
         */
        const val PERMISSION_REQUEST_LOCATION = 1
    }

    override val layoutId: Int = R.layout.settings_location_fragment

    /**
     * These lookups run on first access and use view!!, so touching them before onViewCreated
     * throws. Lazy keeps the first result for the life of the fragment.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val localizationDescription by lazy { view!!.findViewById<RobotoTextView>(R.id.settings_location_tv_enabled) }
    val locationSwitchButton by lazy { view!!.findViewById<Toggle>(R.id.location_switch_button) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, getString(R.string.locations_settings_toolbar_title)) {
            onBackPressed()
        }

        // Every change of check state, on or off, goes through onLocationEnableButtonClick.
        locationSwitchButton.setOnCheckedListener(object : Toggle.OnCheckedListener {
            override fun onCheckedStateChanged(v: View?, isChecked: Boolean) {
                onLocationEnableButtonClick()
            }
        })

        onFragmentStart()
    }

    /**
     * Reads the toggle's new state. Turning it on runs the full checks, which can switch it back
     * off. Turning it off only changes the text and keeps the toggle unchecked.
     */
    fun onLocationEnableButtonClick() {
        when (locationSwitchButton.isChecked) {
            true -> {
                localizationDescription.setText(R.string.settings_location_service_enabled)
                onLocationEnableButtonClicked()
            }
            false -> {
                localizationDescription.setText(R.string.settings_location_service_disabled)
                locationSwitchButton.setChecked(false)
            }
        }
    }

    fun reloadViews(isLocation: Boolean) {
        if (isLocation) {
            localizationDescription.setText(R.string.settings_location_service_enabled)
        } else {
            localizationDescription.setText(R.string.settings_location_service_disabled)
        }

        locationSwitchButton.isChecked = isLocation

    }


    /**
     * Without permission the toggle is shown off and no request is made. With permission but an
     * unreadable setting, a popup appears and the toggle is off. Otherwise the toggle mirrors the
     * device setting.
     */
    fun onFragmentStart() {
        if (!PermissionsUtils.isGranted(
                activity,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            reloadViews(false)
            return
        }

        val isLocationEnable: Boolean = try {
            LocationUtils.isLocationEnabled(activity)
        } catch (e: Settings.SettingNotFoundException) {
            showSimplePopup(
                DefaultPopupPreviewLauncher(
                    "",
                    getString(R.string.location_not_supported),
                    getString(R.string.ok)
                )
            )
            false
        }

        reloadViews(isLocationEnable)
    }

    /**
     * Each failing step ends with reloadViews(false), so the toggle stays on only on the path that
     * starts updates. For example, with permission granted and device location off, the enable
     * prompt is shown and the toggle returns to off.
     */
    fun onLocationEnableButtonClicked() {
        // check location permissions
        if (!PermissionsUtils.isGranted(
                activity,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            PermissionsUtils.showRequestPopup(
                getActivity(),
                PERMISSION_REQUEST_LOCATION,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            reloadViews(false)
            return
        }

        // check if location enabled
        val isLocationEnable: Boolean = try {
            LocationUtils.isLocationEnabled(activity)
        } catch (e: Settings.SettingNotFoundException) {
            showSimplePopup(
                DefaultPopupPreviewLauncher(
                    "",
                    getString(R.string.location_not_supported),
                    getString(R.string.ok)
                )
            )
            reloadViews(false)
            return
        }

        if (!isLocationEnable) {
            // injector!! throws if the injector is null.
            injector!!.locationProvider.showLocationEnabledPopup(requireActivity(), PERMISSION_REQUEST_LOCATION)
            reloadViews(false)
        } else {
            reloadViews(true)
            injector!!.locationProvider.startLocationUpdates()
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // Pops the fragment back stack and returns true, so the activity treats the back press as
        // handled.
        fragmentManager?.popBackStack()
        return true
    }
}
