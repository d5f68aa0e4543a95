/*
 * Hosts the search screen by placing a SearchFragment; the placement runs inside a lambda handed
 * to createFragmentIfNotExists along with the saved instance state.
 */
package com.talbebex.android.ui.screens.search

import android.os.Bundle
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class SearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(SearchFragment())
        }
    }
}
