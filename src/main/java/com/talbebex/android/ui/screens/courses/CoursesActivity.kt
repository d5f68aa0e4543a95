/*
 * Hosts the course screens. A caller puts a launcher object into the start Intent with one of the
 * companion builders, and onCreate picks a list or details fragment from the launcher's runtime
 * type. Enter and exit use matching slide animations, set in onCreate and after finish.
 */
package com.talbebex.android.ui.screens.courses

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.screens.courses.details.CourseDetailsFragment
import com.talbebex.android.ui.screens.courses.details.ProviderCourseDetailsLauncher
import com.talbebex.android.ui.screens.courses.list.CourseListFragment
import com.talbebex.android.ui.screens.courses.list.PackageCoursesLauncher
import com.talbebex.android.ui.screens.courses.list.ProviderCoursesLauncher

class CoursesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        // The block reads the launcher extra, and the !! throws if the Intent was started without
        // one of the companion builders.
        createFragmentIfNotExists(savedInstanceState) {
            val previewLauncher = intent.getParcelableExtra<Parcelable>(EXTRA_PREVIEW_LAUNCHER)!!
            // ProviderCoursesLauncher and PackageCoursesLauncher both open the course list,
            // ProviderCourseDetailsLauncher opens details, and any other Parcelable type fails the
            // screen at startup.
            val fragment: BaseMvpFragment<*> = when (previewLauncher) {
                is ProviderCoursesLauncher -> CourseListFragment.newInstance(previewLauncher)
                is PackageCoursesLauncher -> CourseListFragment.newInstance(previewLauncher)
                is ProviderCourseDetailsLauncher -> CourseDetailsFragment.newInstance(previewLauncher)
                else -> throw RuntimeException("Launcher $previewLauncher is not supported yet")
            }

            replaceFragment(fragment)
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish so that it applies to this closing
        // transition.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        /**
         * All three builders write to this one key, so onCreate tells them apart only by the
         * launcher's type.
         */
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent receiver lambda rather than an Intent, so the caller applies it while
         * building its own Intent.
         */
        fun providerArgs(previewLauncher: ProviderCoursesLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun packageArgs(previewLauncher: PackageCoursesLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }

        fun courseDetailsArgs(previewLauncher: ProviderCourseDetailsLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }
}
