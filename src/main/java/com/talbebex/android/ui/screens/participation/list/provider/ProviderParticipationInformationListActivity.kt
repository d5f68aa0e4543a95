/*
 * Hosts the navigation graph for one provider's participation list. args returns a function that
 * writes the provider id into an Intent under "providerId". onCreate passes the launching intent's
 * extras, including that id, to setGraph as the graph's start arguments.
 */
package com.talbebex.android.ui.screens.participation.list.provider

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.talbebex.android.R

class ProviderParticipationInformationListActivity : AppCompatActivity() {
    companion object {
        fun args(providerId: Long): (Intent) -> Unit = {
            it.putExtra("providerId", providerId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the entry animation applies. finish mirrors it by
        // playing the exit animation after super.finish.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nav_host_activity)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        navController.setGraph(R.navigation.provider_participation_information_list_navigation, intent.extras)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
