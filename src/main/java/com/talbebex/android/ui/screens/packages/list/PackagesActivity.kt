/*
 * Hosts the packages list screen: callers build the Intent with providerArgs or eventArgs, and
 * onCreate reads that launcher back and picks the fragment variant from its runtime type. Opening
 * and closing use matching slide animations.
 */
package com.talbebex.android.ui.screens.packages.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class PackagesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            val previewLauncher: Parcelable? = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)

            // Any other launcher type, or a missing extra, ends in a RuntimeException, so both
            // companion helpers must stay in step with these branches.
            replaceFragment(when (previewLauncher) {
                is ProviderPackagesPreviewLauncher -> PackagesFragment.newInstance(previewLauncher)
                is EventPackagesPreviewLauncher -> PackagesFragment.newInstance(previewLauncher)
                else -> throw RuntimeException("Launcher $previewLauncher is not supported yet")
            })
        }
    }

    override fun finish() {
        super.finish()

        // Set after super.finish so that the closing animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        /**
         * Shared key for both helpers and for the read in onCreate.
         */
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        fun providerArgs(previewLauncher: ProviderPackagesPreviewLauncher): Intent.() -> Unit {
            return { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
        }

        fun eventArgs(previewLauncher: EventPackagesPreviewLauncher): Intent.() -> Unit {
            return { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
        }
    }
}
