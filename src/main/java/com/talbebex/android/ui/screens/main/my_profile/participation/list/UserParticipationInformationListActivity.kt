/*
 * Hosts a navigation graph for a user's participation list and hands the launch intent's extras to
 * the graph as its start arguments. Opening slides the screen in from the left, and finish slides
 * it back out to the left.
 */
package com.talbebex.android.ui.screens.main.my_profile.participation.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.talbebex.android.R

class UserParticipationInformationListActivity: AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter animation is requested while the activity is created, and the matching exit
        // animation is requested in finish right after super.finish.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nav_host_activity)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val intent = intent
        navController.setGraph(R.navigation.user_participation_information_list_navigation, intent.extras)
    }
    
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
    
    companion object {
        /**
         * Returns an Intent extension that stores userId under the key "userId", which then
         * reaches the graph through intent.extras in onCreate.
         */
        fun args(userId: Long): Intent.() -> Unit = {
            putExtra("userId", userId)
        }
    }
}
