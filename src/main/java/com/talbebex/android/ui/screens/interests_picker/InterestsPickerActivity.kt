/*
 * Hosts the interests picker screen: a caller passes an InterestsPickerPreviewLauncher through
 * args, onCreate hands it to a new InterestsPickerFragment, and the fragment later sets a result
 * under EXTRA_INTERESTS. Slide-in and slide-out animations are applied around creation and finish.
 */
package com.talbebex.android.ui.screens.interests_picker

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class InterestsPickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            // Throws if the intent lacks the launcher extra, so callers must start this activity
            // with args.
            val interestDataType = intent.getParcelableExtra<InterestsPickerPreviewLauncher>(SELECTED_INTERESTS)!!
            replaceFragment(InterestsPickerFragment.newInstance(interestDataType))
        }

    }


    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        const val EXTRA_INTERESTS = "EXTRA_INTERESTS"
        private const val SELECTED_INTERESTS = "SELECTED_INTERESTS"

        fun args(previewLauncher: InterestsPickerPreviewLauncher): (Intent) -> Unit {
            return {
                it.putExtra(SELECTED_INTERESTS, previewLauncher)
            }
        }
    }

}
