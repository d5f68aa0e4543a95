/*
 * Drives the calendar sync settings screen by checking calendar read and write permissions,
 * loading the sync settings once from dataManager and pushing the enabled switch and the calendar
 * list to the view. The loaded model is cached in settingsCalendarModel, so switching sync back on
 * can show it again without another load. Loading starts in init, so without permission the screen
 * opens with the switch off. A later grant arrives through onPermissionActivityResult, which
 * reloads with forceShow so the list appears even when the stored setting is disabled. Saving
 * either enables sync for the chosen calendar id or disables it, then calls closeWithSuccess right
 * after subscribing, whatever the outcome.
 */
package com.talbebex.android.ui.screens.settings.calendar

import android.Manifest

import androidx.core.app.ActivityCompat

import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.PermissionsUtils
import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel

import moxy.InjectViewState

@InjectViewState
class SettingsCalendarPresenter : BasePresenter<SettingsCalendarView>() {

    companion object {
        /**
         * Request code sent with the permission popup and matched in onPermissionActivityResult;
         * results with any other code are ignored there.
         */
        const val PERMISSION_CALENDAR = 1
    }

    /**
     * Stays null until the first successful load, and onEnableCalendar uses that null to decide
     * whether to reload.
     */
    var settingsCalendarModel: SettingsCalendarSyncDataModel? = null

    init {
        loadCalendars()
    }

    /**
     * When the user turns sync on without permission, the popup is requested and the switch is set
     * on. If nothing is cached, loadCalendars then turns the switch off again because its own
     * permission check fails, and the permission result turns it back on once access is granted.
     */
    fun onEnableCalendar(isEnable: Boolean) {
        if (isEnable.not()) {
            viewState.showCalendars(null)
            viewState.showCalendarEnabled(false)
            return
        }

        if (!PermissionsUtils.isGranted(application, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            viewState.showPermissionsPopup(PERMISSION_CALENDAR, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        }

        viewState.showCalendarEnabled(true)

        if (settingsCalendarModel == null) {
            loadCalendars()
        } else {
            viewState.showCalendars(settingsCalendarModel)
        }
    }

    fun onSaveSettings(isEnable: Boolean, personalCalendarId: Long) {
        // sync is switched off unless it is enabled, a calendar is chosen and permissions are granted
        if (!isEnable || personalCalendarId == 0L || !PermissionsUtils.isGranted(application, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            // For example, sync enabled with calendar id 0 still comes here and disables sync.
            dataManager
                .disableSyncWithPhoneCalendars()
                .subscribe({}, this@SettingsCalendarPresenter::handleError)

            viewState.closeWithSuccess()
            return
        }

        dataManager
            .enableCalendarSync(personalCalendarId)
            .subscribe({}, this@SettingsCalendarPresenter::handleError)

        viewState.closeWithSuccess()
    }

    override fun onPermissionActivityResult(activity: BaseActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onPermissionActivityResult(activity, requestCode, permissions, grantResults)

        if (requestCode != PERMISSION_CALENDAR) {
            return
        }

        // Only PERMISSION_CALENDAR gets past the guard above, so this branch is the only one that
        // runs.
        when(requestCode) {
            PERMISSION_CALENDAR -> {

                if (PermissionsUtils.isGranted(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                    viewState.showCalendarEnabled(true)

                    loadCalendars(true)
                    return
                }

                // After a denial, false here means the system will not ask again, so the switch
                // goes off and the user is shown the disabled-permission popup.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CALENDAR)) {
                    viewState.showCalendarEnabled(false)

                    showPermissionDisabledPopup()
                    return
                }

                // Reached only when READ_CALENDAR can still be asked for. If both permissions can
                // still be requested, nothing happens and the switch keeps its current value.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)) {
                    viewState.showCalendarEnabled(false)

                    showPermissionDisabledPopup()
                }
            }
        }
    }

    /**
     * forceShow turns the switch on and shows the list even if the stored setting reports sync as
     * disabled.
     */
    private fun loadCalendars(forceShow: Boolean = false) {

        // check read/write permissions
        if (!PermissionsUtils.isGranted(application, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            viewState.showCalendarEnabled(false)
            return
        }

        // firstOrError takes only the first emitted settings and signals an error if the stream
        // completes without one.
        dataManager.observeCalendarsSyncSettings()
            .firstOrError()
            .doOnSuccess {
                settingsCalendarModel = it

                // For example, with sync stored as disabled and forceShow true, the switch shows
                // on and the cached model is sent to the view.
                val isEnabled = it.isEnabled(application) || forceShow

                viewState.showCalendarEnabled(isEnabled)

                if (isEnabled) {
                    viewState.showCalendars(settingsCalendarModel)
                }

            }
            .bindSubscribe()
    }
}
