/*
 * Shows the splash layout, then hands the launch intent's data URI and extras on to MainActivity.
 */
package com.talbebex.android.ui.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.ui.screens.main.MainActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splash_activity)

        startApp()
    }

    private fun startApp() {

        startNewActivity(MainActivity::class) {
            data = intent.data
            putExtras(intent)
        }

        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return here.
        finish()
    }
}
