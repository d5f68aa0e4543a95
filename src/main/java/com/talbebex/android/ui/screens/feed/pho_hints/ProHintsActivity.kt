/*
 * Shows a web page of hints in a WebViewFragment titled with the pro_menu_hints string. The screen
 * slides up from the bottom when it opens and back down when it closes.
 */
package com.talbebex.android.ui.screens.feed.pho_hints

import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.webview.WebViewFragment

class ProHintsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after super.onCreate so that the entry animation replaces the default
        // one for this activity. The hold animation keeps the previous screen still while this one
        // slides up.
        overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(WebViewFragment.newInstance(getString(R.string.pro_menu_hints), "https://static.app.example/mobile/pro-hints.html"))
        }
    }

    override fun finish() {
        // This call has to follow super.finish() to replace the default exit animation. It
        // reverses the entry pair, so the screen slides back down.
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_bottom)
    }
}
