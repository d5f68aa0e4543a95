/*
 * Hosts the reward details fragment, which it builds from a RewardDetailsPreviewLauncher carried
 * in the starting intent, and plays a slide-in animation on open and a slide-out on close.
 */
package com.talbebex.android.ui.screens.rewards.details

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class RewardDetailsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an intent initializer that stores the launcher under the private key; a caller
         * must apply it, because onCreate requires that extra.
         */
        fun args(previewLauncher: RewardDetailsPreviewLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the intent was not built with args.
            val previewLauncher = intent.getParcelableExtra<RewardDetailsPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(RewardDetailsFragment.newInstance(previewLauncher))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
