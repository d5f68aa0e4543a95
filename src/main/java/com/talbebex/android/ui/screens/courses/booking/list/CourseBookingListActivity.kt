/*
 * Shows the course booking list by loading a navigation graph into the nav host layout, with the
 * launching intent's extras as the graph's start arguments. Callers fill the intent through args;
 * onCreate and finish set the open and close transitions.
 */
package com.talbebex.android.ui.screens.courses.booking.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R

class CourseBookingListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the opening transition pair; the closing pair is set in finish.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nav_host_activity)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment

        // Extras such as the userId added by args become the start destination's arguments.
        navHostFragment.navController.setGraph(R.navigation.course_booking_list_navigation, intent.extras)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing transition is applied to this activity leaving.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        /**
         * Returns a configurator that the caller applies to the Intent it builds.
         */
        fun args( userId: Long): (Intent) -> Unit = { intent ->
            intent.putExtra("userId", userId)
        }
    }
}
