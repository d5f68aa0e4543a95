/*
 * Hosts the event list screen. Callers fill their Intent with args, which stores a
 * CourseEventListLauncher as a Parcelable extra, and onCreate reads it back to choose the
 * fragment. The fragment is added only through createFragmentIfNotExists with the saved state, and
 * slide animations run on entry and on finish.
 */
package com.talbebex.android.ui.screens.events.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class EventListActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension lambda rather than an Intent, so the caller applies it to an
         * Intent it builds.
         */
        fun args(previewLauncher: CourseEventListLauncher) =
            fun Intent.() { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher as Parcelable) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            // The extra must be present, since a missing one throws through the !!, and any other
            // launcher type throws below.
            val launcher: Parcelable = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)!!
            when (launcher) {
                is CourseEventListLauncher ->
                    replaceFragment(EventListFragment.newInstance(launcher))
                else -> throw RuntimeException("Launcher $launcher is not supported yet")
            }
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish(), so the closing transition uses hold and
        // pull_out_to_left.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
