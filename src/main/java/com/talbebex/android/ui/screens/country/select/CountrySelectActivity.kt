/*
 * Hosts the country selection screen. The launcher from the start intent is handed to a
 * CountrySelectFragment, and the screen slides in from the left and back out when it finishes.
 */
package com.talbebex.android.ui.screens.country.select

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class CountrySelectActivity : BaseActivity() {

    companion object {

        const val EXTRA_LAUNCHER = "EXTRA_LAUNCHER"

        /**
         * Returns an Intent-receiver block rather than an Intent, so the caller applies it to its
         * own start intent to store the launcher.
         */
        fun args(launcher: CountrySelectLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_LAUNCHER, launcher)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The launcher extra is required, and starting this activity without it throws here.
            replaceFragment(CountrySelectFragment.newInstance(intent.getParcelableExtra(EXTRA_LAUNCHER)!!))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

}
