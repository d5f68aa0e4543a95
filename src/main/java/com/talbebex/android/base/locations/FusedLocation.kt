/*
 * Keeps the device location in a behavior subject, seeded at construction from the last fix the
 * system LocationManager holds and then fed by fused location updates. Construction builds and
 * connects a GoogleApiClient. Once it connects and permission is granted, onConnected registers
 * the callback, and startLocationUpdates and stopLocationUpdates add or remove that same
 * registration, guarded by isStarted. Subscribers get the current optional value first and then
 * each later fix. showLocationEnabledPopup separately checks location settings and sends the user
 * to a resolution dialog or the system settings screen.
 */
package com.talbebex.android.base.locations

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.utils.PermissionsUtils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Singleton

@Singleton
class FusedLocation(val mContext: Context) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationProvider {

    /**
     * Set to true right after requestLocationUpdates is called, and reset by removeLocationUpdates
     * or a connection failure. It stops startLocationUpdates from registering twice and lets
     * stopLocationUpdates skip when nothing is registered.
     */
    private var isStarted = false
    /**
     * Starts with an empty optional, so a new subscriber always receives a value at once, even
     * before any fix exists.
     */
    private val lastLocation : BehaviorSubject<Optional<Location>> = BehaviorSubject.createDefault(Optional.empty())
    private val mGoogleApiClient : GoogleApiClient
    protected var mLocationRequest : LocationRequest

    private val isNetworkEnabled: Boolean
        get() {
            val locationManager: LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    private val isLocationPermission: Boolean
        get() = PermissionsUtils.isGranted(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)

    val mLocationCallback: LocationCallback

    /**
     * Returns the subject itself, so each subscriber first gets the latest value and then every
     * later onNext from the init seed or the callback.
     */
    override fun subscribeUpdates(): Observable<Optional<Location>> {
        return this.lastLocation
    }

    /**
     * True only when a provider is on, permission is granted and updates are registered.
     */
    override val isLocationUpdated: Boolean
        get() = canGetLocation && isStarted

    /**
     * Reads the subject's current value without subscribing.
     */
    override val lastLocationNoExcept: Location?
        get() = lastLocation.value?.ifNull

    /**
     * Either the network or the GPS provider being enabled is enough, but permission is required
     * in both cases.
     */
    override val canGetLocation: Boolean
        get() = (isNetworkEnabled || isGPSEnabled(mContext)) && isLocationPermission

    init {
        mGoogleApiClient = GoogleApiClient.Builder(mContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        // Create the location request
        mLocationRequest = LocationRequest()
        // Asks for updates every 5000 ms and accepts them as often as every 3000 ms, at balanced
        // power accuracy.
        mLocationRequest.interval = 5000
        mLocationRequest.fastestInterval = 3000
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

        // connect() returns before the connection exists, so registration happens later in
        // onConnected.
        mGoogleApiClient.connect()

        // Seeds the subject so lastLocationNoExcept has a value before the first fused update
        // arrives; without permission the companion lookup returns null.
        lastLocation.onNext(getLastKnownLocation(mContext).toOptional<Location>())

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locations: LocationResult?) {
                super.onLocationResult(locations)
                // Each result pushes its newest location to all subscribers.
                this@FusedLocation.lastLocation.onNext(locations?.lastLocation.toOptional<Location>())
            }
        }
    }

    override fun startLocationUpdates() {
        // The connection completes later, so on a first call the isConnected check below can still
        // fail and the method returns; onConnected then registers the updates.
        if (!mGoogleApiClient.isConnected)
            mGoogleApiClient.connect()

        if (isStarted) {
            return
        }

        // Without permission or a live connection nothing is registered and isStarted stays false,
        // so a later call can try again.
        if (!isLocationPermission || !mGoogleApiClient.isConnected) {
            return
        }
        // Callbacks are delivered on the looper of the thread that calls this.
        LocationServices
            .getFusedLocationProviderClient(mContext)
            .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
        isStarted = true
    }

    override fun stopLocationUpdates() {
        if (!isStarted) {
            return
        }
        // Removes the same callback object that was registered, which is why the callback is kept
        // in one field.
        LocationServices.getFusedLocationProviderClient(mContext).removeLocationUpdates(mLocationCallback)
        isStarted = false
    }

    override fun showLocationEnabledPopup(activity: Activity, request : Int) {
        // This separate high-accuracy request (30 s interval, 5 s fastest) is used only to check
        // settings and is never registered for updates.
        val locationRequest : LocationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (30 * 1000).toLong()
        locationRequest.fastestInterval = (5 * 1000).toLong()
        val builder : LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        LocationServices.getSettingsClient(mContext)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener(OnCompleteListener<LocationSettingsResponse> {
                try {
                    // getResult rethrows a failed check as ApiException. If the check passes, the
                    // system location settings screen is opened anyway.
                    it.getResult(ApiException::class.java)
                    activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))

                } catch (exception : ApiException) {

                    when (exception.statusCode) {
                        // The outcome of the resolution dialog arrives in the activity's
                        // onActivityResult with the given request code. If the cast or the launch
                        // throws, the settings screen opens instead.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            val resolvable : ResolvableApiException = exception as ResolvableApiException
                            resolvable.startResolutionForResult(activity, request)
                        } catch (e : Exception) {
                            activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                        // When settings cannot be changed through a dialog, the user is sent to
                        // the settings screen; any other status code does nothing.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> activity.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            })
    }

    /**
     * Runs on every connect with permission granted, including reconnects started from
     * onConnectionSuspended.
     */
    override fun onConnected(bundle: Bundle?) {
        if (isLocationPermission) {
            LocationServices
                .getFusedLocationProviderClient(mContext)
                .requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
            isStarted = true
        }
    }

    override fun onConnectionSuspended(i: Int) {
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Only the flag is reset here; no callback is removed.
        isStarted = false
    }

    companion object {

        /**
         * Returns null when PermissionsUtils does not report the permissions as granted. Otherwise
         * it prefers the GPS provider's cached fix and falls back to the network provider's, which
         * can also be null.
         */
        fun getLastKnownLocation(context : Context) : Location? {
            var location : Location? = null

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            if (!PermissionsUtils.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return location
            }

            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            return location
        }

        fun isGPSEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

}
