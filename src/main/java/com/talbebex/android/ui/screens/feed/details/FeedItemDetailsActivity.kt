/*
 * Hosts FeedItemDetailsFragment for one feed item, built from a FeedItemDetailsPreviewLauncher
 * passed as a Parcelable Intent extra. The screen slides in from the left on open and out to the
 * left on finish.
 */
package com.talbebex.android.ui.screens.feed.details

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class FeedItemDetailsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
        /**
         * Returns an Intent builder lambda for the launching code to apply, so the extra key stays
         * private to this class.
         */
        fun args(previewLauncher: FeedItemDetailsPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            val previewLauncher = intent.getParcelableExtra<FeedItemDetailsPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)
            // The !! throws if the Intent was started without the args extra.
            replaceFragment(FeedItemDetailsFragment.newInstance(previewLauncher!!))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
