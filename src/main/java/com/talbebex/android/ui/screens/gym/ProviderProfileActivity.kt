/*
 * Hosts the provider profile screen. It reads a preview launcher from its intent and shows the
 * profile fragment built from it. It slides in from the left on open and back out to the left on
 * finish.
 */
package com.talbebex.android.ui.screens.gym

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ProviderProfileActivity : BaseActivity() {

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * Returns an Intent builder block; applying it stores the launcher under PREVIEW_LAUNCHER,
         * which onCreate requires.
         */
        fun args(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher): Intent.() -> Unit =
                { putExtra(PREVIEW_LAUNCHER, gymProfilePreviewLauncher) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the entry animation applies to this launch.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists {
            // The !! throws if the activity was started without the PREVIEW_LAUNCHER extra.
            replaceFragment(ProviderProfileFragment.newInstance(intent.getParcelableExtra(PREVIEW_LAUNCHER)!!))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
