/*
 * Hosts the network screen. A caller fills the launching Intent with args or argsPicker, and
 * onCreate reads those extras back once to build NetworkFragment. Slide animations wrap both entry
 * and exit.
 */
package com.talbebex.android.ui.screens.network

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.getInjector

class NetworkActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the Intent was not filled by args or argsPicker, because those are
            // the only shown helpers that set EXTRA_PREVIEW.
            val pl = intent.getParcelableExtra<NetworkPreviewLauncher>(EXTRA_PREVIEW)!!
            replaceFragment(NetworkFragment.newInstance(pl, intent.getIntExtra(EXTRA_MODE, MODE_DEFAULT)))
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out replaces the default closing animation.
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    companion object {

        const val EXTRA_PICKED_GYM_ID = "EXTRA_PICKED_GYM_ID"
        const val EXTRA_PICKED_FRIEND_ID = "EXTRA_PICKED_FRIEND_ID"

        private const val EXTRA_PREVIEW = "EXTRA_PREVIEW"
        private const val EXTRA_MODE = "EXTRA_MODE"

        private const val MODE_DEFAULT: Int = 0
        private const val MODE_PICKER: Int = 1

        fun args (networkPreviewLauncher: NetworkPreviewLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW, networkPreviewLauncher)
            it.putExtra(EXTRA_MODE, MODE_DEFAULT)
        }

        /**
         * Picker mode previews the logged-in user's network, passing an empty string and true, and
         * tags the Intent with MODE_PICKER.
         */
        fun argsPicker (): (Intent) -> Unit = {
            it.putExtra(EXTRA_PREVIEW, NetworkPreviewLauncher(it.getInjector().currentLoginUserProvider.loginUserId, "", true))
            it.putExtra(EXTRA_MODE, MODE_PICKER)
        }
    }

}
