/*
 * Shows EditProfileFragment in an activity that slides in from the left when opened and back out
 * to the left when closed, while the screen underneath stays still.
 */
package com.talbebex.android.ui.screens.edit_profile

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class EditProfileActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(EditProfileFragment())
        }
    }

    override fun finish() {
        super.finish()
        // This is called right after super.finish() so that the slide-out applies to this closing
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
