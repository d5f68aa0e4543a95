/*
 * Hosts the rewards list screen. It sets up a toolbar whose back action calls onBackPressed and
 * places the list fragment through createFragmentIfNotExists with the saved state. It also pairs a
 * slide-in animation on open with a slide-out on close.
 */
package com.talbebex.android.ui.screens.rewards.list

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class RewardsActivity : BaseActivity() {
    override val layoutId = R.layout.rewards_activity

    val vToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        setupToolbar(vToolbar, R.string.reward_partners_line) { onBackPressed() }

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(RewardsFragmentFragment())
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the exit animation applies to this closing activity.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

}
