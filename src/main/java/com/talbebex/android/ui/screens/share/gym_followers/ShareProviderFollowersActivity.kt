/*
 * Hosts the share-with-followers screen: a caller fills the launch intent through args, onCreate
 * reads the parcelable preview launcher back from the extras and passes it to a new fragment, and
 * slide animations play on entry and on finish.
 */
package com.talbebex.android.ui.screens.share.gym_followers

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ShareProviderFollowersActivity : BaseActivity() {
    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent-configuring lambda rather than an Intent, so the caller applies it to
         * an intent it builds itself under the same key that onCreate reads.
         */
        fun args(previewLauncher: ShareProviderFollowersPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            val previewLauncher = intent.getParcelableExtra<ShareProviderFollowersPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)
            // The !! throws a NullPointerException if the intent was started without the launcher
            // extra.
            replaceFragment(ShareProviderFollowersFragment.newInstance(previewLauncher!!))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
