/*
 * Hosts either the booking list or a single booking's details, chosen by the type of the
 * Parcelable launcher stored under one intent extra. Callers fill the intent through userArgs or
 * courseBookingDetailsArgs, which return Intent extensions that both write that same key. onCreate
 * plays a slide-in animation and builds the fragment inside createFragmentIfNotExists, given
 * savedInstanceState. finish plays the matching slide-out.
 */
package com.talbebex.android.ui.screens.courses.booking.list.legacy

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.courses.booking.details.CourseBookingDetailsFragment
import com.talbebex.android.ui.screens.courses.booking.details.UserCourseBookingDetailsLauncher

class CourseBookingListActivity : BaseActivity() {

    companion object {

        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        fun userArgs(previewLauncher: UserCourseBookingsLauncher): Intent.() -> Unit {
            return {
                putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }

        fun courseBookingDetailsArgs(previewLauncher: UserCourseBookingDetailsLauncher): Intent.() -> Unit {
            return {
                putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    //region -------- Callbacks --------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            // The extra is required, and a missing launcher fails this not-null assertion.
            val previewLauncher =
                intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(
                when (previewLauncher) {
                    is UserCourseBookingsLauncher -> {
                        CourseBookingListFragment.newInstance(previewLauncher)
                    }
                    is UserCourseBookingDetailsLauncher -> {
                        CourseBookingDetailsFragment.newInstance(previewLauncher)
                    }
                    else -> {
                        // Any other Parcelable type under the key stops onCreate with this
                        // exception.
                        throw RuntimeException("Launcher $previewLauncher is not supported yet")
                    }
                }
            )
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation is the one used for leaving.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    //endregion

}
