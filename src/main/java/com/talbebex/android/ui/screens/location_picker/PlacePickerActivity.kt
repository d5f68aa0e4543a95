/*
 * Hosts the place picker screen: it plays slide-in and slide-out transitions and reads a
 * PlacePickerPreviewLauncher from its launching intent. It passes that launcher to a
 * PlacePickerFragment, which is created only when no saved state exists. Callers build the intent
 * with args, and the fragment returns the chosen place under EXTRA_PLACE.
 */
package com.talbebex.android.ui.screens.location_picker

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class PlacePickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The extra is required, so an intent built without args throws here.
            val previewLauncher: PlacePickerPreviewLauncher =
                intent.getParcelableExtra(PREVIEW_LAUNCHER)!!
            replaceFragment(PlacePickerFragment.newInstance(previewLauncher))
        }
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        private const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun args(previewLauncher: PlacePickerPreviewLauncher): Intent.() -> Unit {
            return {
                putExtra(PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        const val EXTRA_PLACE = "EXTRA_PLACE"
    }
}
