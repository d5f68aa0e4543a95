/*
 * Describes a source of device location: flags for availability, a last-known fix, a stream of
 * updates, start and stop control, and a settings prompt.
 */
package com.talbebex.android.base.locations

import android.app.Activity
import android.location.Location

import com.talbebex.android.base.callbacks.Optional

import io.reactivex.Observable

interface LocationProvider {
    val isLocationUpdated: Boolean
    val lastLocationNoExcept: Location?
    val canGetLocation: Boolean
    fun subscribeUpdates(): Observable<Optional<Location>>
    fun startLocationUpdates()
    fun stopLocationUpdates()
    fun showLocationEnabledPopup(activity: Activity, request: Int)
}
