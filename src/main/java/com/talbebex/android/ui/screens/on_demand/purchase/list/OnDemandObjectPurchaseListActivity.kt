/*
 * Hosts the purchase list screen. It plays R.anim.pull_in_from_left on open, then reads a launcher
 * from its Intent and shows the fragment built from that launcher. On finish it plays
 * R.anim.pull_out_to_left.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class OnDemandObjectPurchaseListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.pull_in_from_left,
            R.anim.hold
        )
        createFragmentIfNotExists(savedInstanceState) {
            val launcher: Parcelable? = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)
            // The fragment is chosen by the launcher's runtime type. A missing extra gives null,
            // which, like any other type, falls to the else branch and throws a RuntimeException.
            replaceFragment(
                when (launcher) {
                    is OnDemandObjectPurchaseListLauncher -> OnDemandObjectPurchaseListFragment.newInstance(launcher)
                    else -> throw RuntimeException("Launcher $launcher is not supported yet")
                }
            )
        }
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
        /**
         * Returns a lambda that fills an Intent rather than building one. Because the extra key is
         * private, this is the only way shown to put the launcher into the Intent.
         */
        fun args(previewLauncher: OnDemandObjectPurchaseListLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so that it applies to this activity's closing
        // animation.
        overridePendingTransition(
            R.anim.hold,
            R.anim.pull_out_to_left
        )
    }
}
