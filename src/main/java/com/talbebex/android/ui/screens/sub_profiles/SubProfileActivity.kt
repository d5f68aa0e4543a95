/*
 * Hosts the sub-profile navigation graph in a single activity. It plays a slide-in-from-left
 * animation on opening and a slide-out-to-left animation on finishing.
 */
package com.talbebex.android.ui.screens.sub_profiles

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R

class SubProfileActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);

        super.onCreate(savedInstanceState)

        setContentView(R.layout.nav_host_activity)

        // An empty Bundle is passed as the graph's start arguments, so the start destination
        // receives no keys.
        val bundle = Bundle()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.sub_profile_navigation, bundle)
    }

    override fun finish() {
        super.finish()

        // Called after super.finish() so the exit animation applies to this closing activity.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

}
