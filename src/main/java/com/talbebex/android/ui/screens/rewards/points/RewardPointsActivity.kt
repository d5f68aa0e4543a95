/*
 * Hosts the reward points screen as a single fragment and slides it in from the left, reversing
 * the slide when the screen closes.
 */
package com.talbebex.android.ui.screens.rewards.points

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class RewardPointsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(RewardPointsFragment())
        }
    }

    override fun finish() {
        super.finish()
        // This must follow super.finish() so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left);
    }
}
