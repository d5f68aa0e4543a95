/*
 * Hosts the booking list fragment chosen by a launcher passed as a Parcelable intent extra.
 * userArgs builds the intent filler that writes that extra. Slide animations run on entry and on
 * finish.
 */
package com.talbebex.android.ui.screens.events.booking.list.legacy

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class EventBookingListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            // Only a UserEventBookingsLauncher is handled, so any other launcher, or a missing
            // extra read as null, throws here.
            when (val launcher = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)) {
                is UserEventBookingsLauncher -> replaceFragment(EventBookingListFragment.newInstance(launcher))
                else -> throw RuntimeException("Launcher $launcher is not supported yet")
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slide mirrors the entry transition set in onCreate.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a lambda for the caller to apply to its own intent, and the Parcelable cast
         * matches the getParcelableExtra read in onCreate.
         */
        fun userArgs(
            previewLauncher: UserEventBookingsLauncher
        ): (Intent) -> Unit = { intent: Intent ->
            intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher as Parcelable)
        }
    }
}
