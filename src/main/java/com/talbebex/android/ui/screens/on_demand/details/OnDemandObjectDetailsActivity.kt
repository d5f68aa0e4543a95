/*
 * Shows the details screen for one on-demand object, identified by an
 * OnDemandObjectDetailsLauncher. Callers use args to put the launcher into the starting intent,
 * and onCreate reads it back and puts in a details fragment built from it.
 */
package com.talbebex.android.ui.screens.on_demand.details

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class OnDemandObjectDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entry animation: this screen slides in from the left while the previous one holds in
        // place.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            val launcher: Parcelable? = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)
            // A missing extra (null) or any other Parcelable type falls to else and throws, which
            // crashes the screen at startup.
            when (launcher) {
                is OnDemandObjectDetailsLauncher -> replaceFragment(OnDemandObjectDetailsFragment.newInstance(launcher))
                else -> throw RuntimeException("Launcher $launcher is not supported yet")
            }
        }
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish() so that the matching slide-out animation replaces
        // the default exit transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a deferred intent modifier instead of an intent, so callers can apply it to
         * whatever intent they build.
         */
        fun args(previewLauncher: OnDemandObjectDetailsLauncher): ((Intent) -> Unit) {
            return { intent ->
                intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }
}
