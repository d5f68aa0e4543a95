/*
 * Hosts UserListFragment, configured by a UserListPreviewLauncher passed through the Intent.
 * Callers fill the intent with the lambda from args, and onCreate reads the launcher back under
 * the same private key. Slide transitions are applied on entry and on exit.
 */
package com.talbebex.android.ui.screens.network.users.list

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class UserListActivity : BaseActivity() {

    companion object {

        const val EXTRA_PICKED_GYM_ID: String = "EXTRA_PICKED_GYM_ID"
        const val EXTRA_PICKED_FRIEND_ID: String = "EXTRA_PICKED_FRIEND_ID"
        private const val EXTRA_PREVIEW: String = "EXTRA_PREVIEW"
        /**
         * Returns an intent initializer so callers never need the private extra key themselves.
         */
        fun args(userListPreviewLauncher: UserListPreviewLauncher): (Intent) -> Unit = { i -> i.putExtra(EXTRA_PREVIEW, userListPreviewLauncher) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate runs.
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)

        // The non-null assertion throws if the activity was started without the args extra.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                    UserListFragment.newInstance(intent.getParcelableExtra<UserListPreviewLauncher>(EXTRA_PREVIEW)!!)
            )
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it replaces the default close
        // transition.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
