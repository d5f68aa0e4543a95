/*
 * Activity whose only content is CountryPickerFragment, which finishes it with RESULT_OK on
 * success.
 */
package com.talbebex.android.ui.screens.country

import android.os.Bundle
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class CountryPickerPopup : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createFragmentIfNotExists receives savedInstanceState and decides whether to run the
        // replace.
        createFragmentIfNotExists(savedInstanceState){ replaceFragment(CountryPickerFragment()) }
    }
}
