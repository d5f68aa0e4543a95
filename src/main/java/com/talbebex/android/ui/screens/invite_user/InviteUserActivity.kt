/*
 * Hosts the invite flow in its own activity. onCreate sets the slide-up enter animation and adds
 * an InviteFragment only through createFragmentIfNotExists, which is passed savedInstanceState,
 * and finish plays the slide-down exit.
 */
package com.talbebex.android.ui.screens.invite_user

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class InviteUserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold)
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(InviteFragment())
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }
}
