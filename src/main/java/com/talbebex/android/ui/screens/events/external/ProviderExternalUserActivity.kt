/*
 * Hosts ProviderExternalUserFragment and hands it the ProviderExternalUserPreviewLauncher that
 * callers put in the intent through args(). The activity slides in from the left when it starts
 * and slides out to the left when it finishes, while the other screen holds in place.
 */
package com.talbebex.android.ui.screens.events.external

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ProviderExternalUserActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        // The launcher extra is required, so the !! throws if the intent was not prepared with
        // args().
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                ProviderExternalUserFragment.newInstance(
                    intent.getParcelableExtra(
                        EXTRA_PREVIEW_LAUNCHER
                    )!!
                )
            )
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish() so that it applies to this closing
        // transition.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
        const val EXTRA_USER = "EXTRA_USER"

        fun args(previewLauncher: ProviderExternalUserPreviewLauncher)
                : Intent.() -> Unit {
            return { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
        }
    }


}
