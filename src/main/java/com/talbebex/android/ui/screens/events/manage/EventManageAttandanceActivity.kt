/*
 * Hosts the attendance-management screen. Callers build the launching Intent with args, which
 * stores a parcelable preview launcher as an extra. onCreate reads that extra back inside
 * createFragmentIfNotExists and passes it to the fragment. Entry and finish use custom slide
 * animations.
 */
package com.talbebex.android.ui.screens.events.manage

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class EventManageAttandanceActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER: String = "EXTRA_PREVIEW_LAUNCHER"

        fun args(previewLauncher: EventManageAttandancePreviewLauncher): (Intent) -> Unit = { intent -> intent.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the activity was started without args, so every launch must go
            // through args.
            val previewLauncher = intent.getParcelableExtra<EventManageAttandancePreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!
            this.replaceFragment(EventManageAttandanceFragment.newInstance(previewLauncher))
        }
    }

    public override fun finish() {
        super.finish()
        // This is set after super.finish() so the exit slide replaces the default transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
