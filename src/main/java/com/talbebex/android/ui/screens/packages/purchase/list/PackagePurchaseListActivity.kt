/*
 * Hosts the package purchase list screen. A caller fills its intent through args, which stores a
 * parcelable launcher. onCreate reads that launcher back and installs a
 * PackagePurchaseListFragment built from it. The screen slides in from the left, and finish plays
 * the reverse animation.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class PackagePurchaseListActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a function rather than an Intent, so the caller can apply the launcher extra to
         * an intent it creates itself.
         */
        fun args(previewLauncher: PackagePurchaseListLauncher): (Intent) -> Unit {
            return { intent ->
                intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            // The extra is read as a plain Parcelable and matched with when, so a missing extra
            // (null) or any other parcelable type goes to the else branch and throws.
            val previewLauncher = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)
            val fragment = when (previewLauncher) {
                is PackagePurchaseListLauncher -> PackagePurchaseListFragment.newInstance(previewLauncher)
                else -> throw RuntimeException("Launcher $previewLauncher is not supported yet")
            }
            replaceFragment(fragment)
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish so that it replaces the default close
        // transition.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
