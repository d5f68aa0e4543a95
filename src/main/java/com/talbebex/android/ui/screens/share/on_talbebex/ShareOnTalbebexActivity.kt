/*
 * Hosts the share screen. A caller builds the launch Intent with args, which stores the parcelable
 * preview launcher as an extra. onCreate reads that extra back and installs the fragment built
 * from it. Entry slides in from the left and finish slides back out to the left.
 */
package com.talbebex.android.ui.screens.share.on_talbebex

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ShareOnTalbebexActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent-configuring lambda, so the extra key stays private to this class.
         */
        fun args(shareOnTalbebexPreviewLauncher: ShareOnTalbebexPreviewLauncher): Intent.() -> Unit {
            return {
                putExtra(EXTRA_PREVIEW_LAUNCHER, shareOnTalbebexPreviewLauncher)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {

            // The !! throws if the Intent was not filled by args, so args is the required way to
            // start this activity.
            val preview = intent.getParcelableExtra<ShareOnTalbebexPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!

            replaceFragment(ShareOnTalbebexFragment.newInstance(preview))
        }
    }

    override fun finish() {
        super.finish()

        // Called right after super.finish so that the closing animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
