/*
 * Shows one named location as a marker on a Google map, with its name in the toolbar. A caller
 * prepares the start Intent through args, which stores a parcelable PreviewLauncher. When the map
 * is ready, the activity reads that object back, adds a titled marker and animates the camera to
 * it. Entering and finishing use paired slide animations.
 */
package com.talbebex.android.ui.screens.map

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.wigets.fonts.RobotoTextView

class SimpleMapActivity : BaseActivity(), OnMapReadyCallback {
    override val layoutId: Int = R.layout.map_activity

    val vBack: ImageView by lazy {
        findViewById<ImageView>(R.id.toolbar_back)
    }

    val vTitle: RobotoTextView by lazy {
        findViewById<RobotoTextView>(R.id.toolbar_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            SupportMapFragment().apply {
                getMapAsync(this@SimpleMapActivity)
            }.also { replaceFragment(it) }
        }
        // After recreation, the map callback registered earlier belonged to the old activity
        // instance, so getMapAsync is called again on the restored SupportMapFragment; if the
        // manager holds none, nothing happens.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments
                .filterIsInstance<SupportMapFragment>()
                .firstOrNull()
                ?.getMapAsync(this)
        }

        vBack.setOnClickListener {
            this.finish()
        }
    }

    /**
     * Overriding finish applies the exit animation on every finish, including the back button's
     * click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The extra must be present; starting this activity without an Intent prepared by args
        // throws a NullPointerException here.
        val previewLauncher = intent.getParcelableExtra<PreviewLauncher>(EXTRA_PREVIEW)!!
        vTitle.text = previewLauncher.name
        val latLng = LatLng(previewLauncher.lat, previewLauncher.lon)
        with(googleMap) {
            addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(previewLauncher.name)
            )
        }

        cameraGoTo(googleMap, latLng)
    }

    /**
     * The camera is aimed at the marker with a 45-degree bearing, a 20-degree tilt and zoom 17.5,
     * and it animates there rather than jumping.
     */
    private fun cameraGoTo(map: GoogleMap, lng: LatLng) {
        val camera = CameraPosition.Builder()
            .target(lng)
            .bearing(45f)
            .tilt(20f)

        camera.zoom(17.5f)

        with(map) { animateCamera(CameraUpdateFactory.newCameraPosition(camera.build())) }
    }

    /**
     * writeToParcel and createFromParcel must keep the same order (name, lat, lon), or the doubles
     * and string are read into the wrong fields.
     */
    class PreviewLauncher(
        val name: String,
        val lat: Double,
        val lon: Double
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeDouble(lat)
            parcel.writeDouble(lon)
        }

        /**
         * 0 means the parcel carries no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
         * up to unparcel this class.
         */
        companion object CREATOR : Parcelable.Creator<PreviewLauncher> {
            override fun createFromParcel(parcel: Parcel): PreviewLauncher {
                return PreviewLauncher(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PreviewLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val EXTRA_PREVIEW = "EXTRA_PREVIEW"

        /**
         * The returned function is applied later to whatever Intent the caller uses to start this
         * activity.
         */
        fun args(preview: PreviewLauncher): (Intent) -> Unit = { intent ->
            intent.putExtra(EXTRA_PREVIEW, preview)
        }
    }
}
