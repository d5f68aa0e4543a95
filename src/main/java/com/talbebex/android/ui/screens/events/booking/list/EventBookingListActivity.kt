/*
 * Hosts the navigation graph for the event booking list, sliding in from the left on open and out
 * to the left on finish, and hands its intent extras to the graph as start arguments.
 */
package com.talbebex.android.ui.screens.events.booking.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R

class EventBookingListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the entering animation is set while the activity starts.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_host_activity)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.event_booking_list_navigation, intent.extras)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        /**
         * Returns an Intent builder that stores the user id under the key userId, which reaches
         * the graph through intent.extras.
         */
        fun args(userId: Long): (Intent.() -> Unit) = {
            putExtra("userId", userId)
        }
    }
}
