/*
 * Hosts the authentication screens, opening them with the onboarding fragment and playing a custom
 * exit animation when the activity closes.
 */
package com.talbebex.android.ui.screens.auth

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.auth.onbording.OnboardingFragement

class AuthActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(OnboardingFragement())
        }
    }

    override fun finish() {
        super.finish()
        // This runs straight after super.finish() so that Android uses these two animations for
        // the closing transition instead of the default one.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
