/*
 * Hosts the on-demand object list for one of three launcher kinds. Callers build the intent with
 * providerArgs, packageArgs or courseArgs, and each stores its launcher under the same extra key.
 * onCreate reads the launcher back and picks the matching OnDemandObjectListFragment.newInstance
 * overload by its runtime type. Opening and closing use mirrored slide animations.
 */
package com.talbebex.android.ui.screens.on_demand.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class OnDemandObjectListActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension lambda for the caller to apply, not an Intent; the cast
         * makes Kotlin choose the Parcelable overload of putExtra.
         */
        fun providerArgs(previewLauncher: ProviderOnDemandObjectsLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher as Parcelable)
        }

        fun packageArgs(previewLauncher: PackageOnDemandObjectsLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher as Parcelable)
        }

        fun courseArgs(previewLauncher: CourseOnDemandObjectsLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher as Parcelable)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides this screen in from the left while the previous screen holds still.
        overridePendingTransition(
                R.anim.pull_in_from_left, R.anim.hold
        )
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                    when (val parcelableExtra = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)) {
                        is ProviderOnDemandObjectsLauncher -> OnDemandObjectListFragment.newInstance(parcelableExtra)
                        is PackageOnDemandObjectsLauncher -> OnDemandObjectListFragment.newInstance(parcelableExtra)
                        is CourseOnDemandObjectsLauncher -> OnDemandObjectListFragment.newInstance(parcelableExtra)
                        else -> throw RuntimeException("Launcher $parcelableExtra is not supported yet")
                    }
            )
        }
    }

    override fun finish() {
        super.finish()
        // Runs right after super.finish, so the closing slide replaces the default exit animation.
        overridePendingTransition(
                R.anim.hold, R.anim.pull_out_to_left
        )
    }

}
