/*
 * Hosts an EventDetailsFragment built from the EventDetailsPreviewLauncher carried in the
 * launching Intent. It plays its own slide transitions when the screen opens and when it closes.
 */
package com.talbebex.android.ui.screens.events.details

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class EventDetailsActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a lambda for the caller to apply to the Intent that starts this screen. It
         * stores the launcher under the same key that onCreate reads back.
         */
        fun args(previewLauncher: EventDetailsPreviewLauncher): Intent.() -> Unit {
            return {putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)}
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the Intent was built without args, since nothing else supplies the
            // launcher.
            val previewLauncher = intent.getParcelableExtra<EventDetailsPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(EventDetailsFragment.newInstance(previewLauncher))
        }
    }

    override fun finish() {
        super.finish()
        // Called right after super.finish so that this closing animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
