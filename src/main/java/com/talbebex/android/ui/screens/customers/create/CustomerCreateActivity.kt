/*
 * Hosts the customer-creation screen. A caller puts a CustomerCreateLauncher into the Intent
 * through args, and onCreate passes it to a CustomerCreateFragment, which later ends this activity
 * with a result. The screen slides in from the left and slides back out to the left.
 */
package com.talbebex.android.ui.screens.customers.create

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class CustomerCreateActivity : BaseActivity() {

    companion object {
        /**
         * The fragment puts the created customer's id here, as a Long, in the result Intent.
         */
        const val EXTRA_USER = "EXTRA_USER"

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
        /**
         * Returns a lambda that fills in the Intent. If it is never applied, the `!!` in onCreate
         * throws.
         */
        fun args(previewLauncher: CustomerCreateLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                CustomerCreateFragment.newInstance(
                    intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!
                )
            )
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this exit animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
