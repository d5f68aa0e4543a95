/*
 * Hosts the card-entry screen by attaching a CreateCardFragment and playing slide animations on
 * entry and on finish. If the launching intent carries a CreateCardPreviewLauncher under
 * EXTRA_PREVIEW_LAUNCHER, the fragment is built from it; otherwise a default fragment is used. The
 * companion defines the key used to launch the screen and the keys under which the fragment
 * returns its result.
 */
package com.talbebex.android.ui.screens.card

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class CreateCardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the enter animation, which pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            val fragment: Fragment = intent.getParcelableExtra<CreateCardPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)?.let {
                    CreateCardFragment.newInstance(it)
            } ?: CreateCardFragment()
            replaceFragment(fragment)
        }
    }

    override fun finish() {
        super.finish()
        // Comes after super.finish so that this exit animation replaces the default close
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {
        const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension lambda, so a caller can apply it to the Intent it builds and
         * the launcher lands under EXTRA_PREVIEW_LAUNCHER.
         */
        fun args(createCardPreviewLauncher: CreateCardPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, createCardPreviewLauncher)
        }

        /**
         * Keys of the result Intent that CreateCardFragment.closeWithSuccess fills: the payment
         * method id and the save-card flag.
         */
        const val EXTRA_RESULT = "EXTRA_RESULT"
        const val EXTRA_RESULT_SAVE_CARD = "EXTRA_SAVE_CARD"


    }
}
