/*
 * Hosts the post-sign-up screens, starting with the fitness fragment, and slides in from the left
 * on opening and back out to the left on leaving.
 */
package com.talbebex.android.ui.screens.after_sign_up

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.after_sign_up.fitness.SignUpFitnessFragment

class AfterSignUpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState, {
            replaceFragment(SignUpFitnessFragment())
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    /**
     * The exit animation is set in both finish and onBackPressed, because finish can also be
     * called directly without a back press.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
