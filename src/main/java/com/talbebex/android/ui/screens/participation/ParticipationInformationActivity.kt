/*
 * Hosts ParticipationInformationFragment, built from the ParticipationInformationLauncher carried
 * in the starting intent, and adds slide animations when the screen opens and closes.
 */
package com.talbebex.android.ui.screens.participation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ParticipationInformationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate, so the screen pulls in from the left while the
        // previous screen holds.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists {
            // The !! throws if the intent has no PREVIEW_LAUNCHER extra, and the cast fails for
            // any other Parcelable, so start this activity with an intent filled by args.
            replaceFragment(ParticipationInformationFragment.newInstance(intent.getParcelableExtra<Parcelable>(PREVIEW_LAUNCHER)!! as ParticipationInformationLauncher))
        }
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the pull-out animation is used instead of the default
        // exit.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"

        /**
         * The cast to Parcelable throws at runtime unless the launcher object implements
         * Parcelable.
         */
        fun args(launcher: ParticipationInformationLauncher): (Intent) -> Unit {
            return {
                it.putExtra(PREVIEW_LAUNCHER, launcher as Parcelable)
            }
        }
    }
}
