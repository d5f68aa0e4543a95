/*
 * Hosts ParticipationProvidersFragment for a launcher passed in the intent, sliding in from the
 * left. Callers build the intent with args, which stores the launcher under PREVIEW_LAUNCHER.
 * onCreate reads it back to create the fragment.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ParticipationProvidersActivity : BaseActivity() {
    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        fun args(launcher: ParticipationProvidersLauncher): (Intent) -> Unit = {
            it.putExtra(PREVIEW_LAUNCHER, launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        super.onCreate(savedInstanceState)

        createFragmentIfNotExists {
            // The !! throws if the extra is missing, so the intent must be built through args.
            val launcher = intent.getParcelableExtra<ParticipationProvidersLauncher>(PREVIEW_LAUNCHER)!!
            replaceFragment(ParticipationProvidersFragment.newInstance(launcher))
        }
    }

    override fun finish() {
        super.finish()
        // Sets the exit slide after super.finish, pairing with the enter animation.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
