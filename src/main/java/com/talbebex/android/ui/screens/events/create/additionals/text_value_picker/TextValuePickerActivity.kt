/*
 * Activity that hosts the picker fragment, sliding in from the left and back out to the left when
 * it finishes. Callers apply args to the launching Intent to store a preview launcher. onCreate
 * reads that launcher back and builds the fragment from it only when there is no saved state, so a
 * recreated activity keeps its existing fragment.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class TextValuePickerActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
        const val EXTRA_RESULT = "EXTRA_RESULT"

        fun args(previewLauncher: TextValuePickerPreviewLauncher): (Intent.() -> Unit) =
                { putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the activity was started without applying args.
            val previewLauncher: TextValuePickerPreviewLauncher = intent.getParcelableExtra<TextValuePickerPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            replaceFragment(TextValuePickerFragment.newInstance(previewLauncher))
        }
    }

    override fun finish() {
        super.finish()
        // This call runs after super.finish so the exit animation replaces the default transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
