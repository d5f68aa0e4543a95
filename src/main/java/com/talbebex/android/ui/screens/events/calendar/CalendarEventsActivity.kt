/*
 * Hosts CalendarEventsFragment in user, provider or package mode, picked by which launcher the
 * starting Intent carries. The companion builders return Intent setup lambdas that store a
 * launcher under its own extra key, and onCreate reads the same keys back to build the matching
 * fragment. Custom slide animations run when the screen opens and when it closes.
 */
package com.talbebex.android.ui.screens.events.calendar

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

/**
 * Used for calendar events
 */

class CalendarEventsActivity : BaseActivity() {

    companion object {
        private const val USER_CALENDAR_PREVIEW_LAUNCHER = "USER_CALENDAR_PREVIEW_LAUNCHER"
        private const val PROVIDER_CALENDAR_PREVIEW_LAUNCHER = "PROVIDER_CALENDAR_PREVIEW_LAUNCHER"
        private const val PACKAGE_CALENDAR_PREVIEW_LAUNCHER = "PACKAGE_CALENDAR_PREVIEW_LAUNCHER"
        /**
         * Each builder stores a single launcher. If an intent gets more than one, onCreate calls
         * replaceFragment once for each, in user, provider, package order.
         */
        fun userCalendarArgs(previewLauncher: UserCalendarEventsPreviewLauncher): Intent.() -> Unit = {
            putExtra(USER_CALENDAR_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun providerCalendar(previewLauncher: ProviderCalendarEventsPreviewLauncher): Intent.() -> Unit = {
            putExtra(PROVIDER_CALENDAR_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun packageCalendar(previewLauncher: PackageCalendarEventsPreviewLauncher): Intent.() -> Unit = {
            putExtra(PACKAGE_CALENDAR_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new screen slides in from the left while the screen below stays in place.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        // savedInstanceState goes to createFragmentIfNotExists, which decides whether this block
        // runs.
        createFragmentIfNotExists(savedInstanceState) {
            // A missing extra gives null and skips its branch, so an intent with none of the three
            // keys adds no fragment here.
            intent.getParcelableExtra<UserCalendarEventsPreviewLauncher>(USER_CALENDAR_PREVIEW_LAUNCHER)?.let {
                replaceFragment(CalendarEventsFragment.newUserCalendarInstance(it))
            }
            intent.getParcelableExtra<ProviderCalendarEventsPreviewLauncher>(PROVIDER_CALENDAR_PREVIEW_LAUNCHER)?.let {
                replaceFragment(CalendarEventsFragment.newProviderCalendarInstance(it))
            }
            intent.getParcelableExtra<PackageCalendarEventsPreviewLauncher>(PACKAGE_CALENDAR_PREVIEW_LAUNCHER)?.let {
                replaceFragment(CalendarEventsFragment.newPackageCalendarInstance(it))
            }

        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing screen slides out to the left, the reverse of the
        // opening animation.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
