/*
 * Hosts the provider profile navigation graph and hands it the launcher parcel from the starting
 * intent as start arguments. Callers build that intent with `args`, which stores the launcher
 * under `PREVIEW_LAUNCHER`. `onCreate` copies the same key into a new Bundle for `setGraph`. Enter
 * and exit animations are set in `onCreate` and `finish`.
 */
package com.talbebex.android.ui.screens.providers.profile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R

class ProviderProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.provider_profile_activity)

        val allArgs = Bundle()

        // If the extra is absent, null is stored under the key.
        allArgs.putParcelable(
            PREVIEW_LAUNCHER,
            intent.getParcelableExtra<ProviderProfilePreviewLauncher>(PREVIEW_LAUNCHER)
        )

        val navController = supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let {
            // The cast throws if the fragment with this id is not a NavHostFragment.
            it as NavHostFragment
            it.navController
        }
        navController
            .setGraph(R.navigation.provider_profile_navigation, allArgs)
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after the activity is marked finishing.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        /**
         * Returns an Intent extension lambda that the caller applies while building the launch
         * intent.
         */
        fun args(gymProfilePreviewLauncher: ProviderProfilePreviewLauncher): Intent.() -> Unit = {
            putExtra(
                PREVIEW_LAUNCHER,
                gymProfilePreviewLauncher
            )
        }
        const val PREVIEW_LAUNCHER = "PREVIEW_LAUNCHER"
    }
}
