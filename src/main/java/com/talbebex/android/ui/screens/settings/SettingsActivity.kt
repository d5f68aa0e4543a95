/*
 * Hosts the settings screens and chooses the first fragment from an integer extra in the launching
 * intent. args returns a lambda that writes the screen number under EXTRA_SCREEN. onCreate reads
 * that number back and passes it to showSettings, which swaps in the matching fragment. Slide
 * animations are set on entry and on exit.
 */
package com.talbebex.android.ui.screens.settings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.settings.calendar.SettingsCalendarFragment
import com.talbebex.android.ui.screens.settings.privacy.SettingsPrivacyFragment

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            // An intent without the extra falls back to SETTINGS_DEFAULT, which showSettings
            // routes to the menu fragment.
            val screen = intent.getIntExtra(EXTRA_SCREEN, SETTINGS_DEFAULT)
            showSettings(screen, false)
        }
    }

    private fun showSettings(screen: Int, addToBackstack: Boolean) {
        // With addToBackstack false, as on first creation, the transaction is left unchanged, so
        // Back does not return to an empty container.
        val doAction: (FragmentTransaction) -> FragmentTransaction = { fragmentTransaction ->
            if (addToBackstack) {
                fragmentTransaction
                    .addToBackStack(null)
            } else {
                fragmentTransaction
            }
        }

        // Any value other than 2 or 3, including SETTINGS_DEFAULT and unknown numbers, shows
        // SettingsMenuFragment.
        when (screen) {
            SETTINGS_PRIVACY ->
                replaceFragment(
                    SettingsPrivacyFragment(),
                    doAction
                )
            SETTINGS_CALENDAR ->
                replaceFragment(
                    SettingsCalendarFragment(),
                    doAction
                )
            else ->
                replaceFragment(
                    SettingsMenuFragment(),
                    doAction
                )
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so that it applies to this closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        private const val EXTRA_SCREEN = "EXTRA_SCREEN"

        /**
         * The caller applies the returned lambda to an intent it builds; for example,
         * args(SETTINGS_CALENDAR) stores 3 under EXTRA_SCREEN.
         */
        fun args(openScreen: Int = SETTINGS_DEFAULT): (Intent) -> Unit {
            return { intent ->
                intent.putExtra(
                    EXTRA_SCREEN,
                    openScreen
                )
            }
        }

        const val RESULT_LOGOUT = 100
        const val SETTINGS_DEFAULT = 1
        const val SETTINGS_PRIVACY = 2
        const val SETTINGS_CALENDAR = 3
    }
}
