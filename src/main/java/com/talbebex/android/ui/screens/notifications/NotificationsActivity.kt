/*
 * Hosts the notifications screen. A caller passes args(...) to configure the launching Intent,
 * which stores the preview launcher as a parcelable extra. onCreate reads the extra back and hands
 * it to NotificationsFragment.
 */
package com.talbebex.android.ui.screens.notifications

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class NotificationsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns a lambda instead of an Intent so the caller can apply it to whatever Intent it
         * builds.
         */
        fun args(previewLauncher: NotificationsPreviewLauncher): (Intent) -> Unit {
            return {
                intent ->
                    intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            val eventPreviewLauncher =
                    intent.getParcelableExtra<NotificationsPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)
                            ?: NotificationsPreviewLauncher()
            replaceFragment(NotificationsFragment.newInstance(eventPreviewLauncher))

        }

    }
}
