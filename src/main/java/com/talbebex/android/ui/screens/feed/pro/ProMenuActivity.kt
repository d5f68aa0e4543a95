/*
 * Hosts ProMenuFragment as its only content. The fragment is added through
 * createFragmentIfNotExists, which receives savedInstanceState to decide whether to add it.
 */
package com.talbebex.android.ui.screens.feed.pro

import android.os.Bundle
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ProMenuActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ProMenuFragment.newInstance())
        }
    }
}
