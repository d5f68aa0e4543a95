/*
 * View contract for the share sheet; Moxy keeps only the latest call of each method for replay.
 */
package com.talbebex.android.ui.screens.share

import com.talbebex.android.base.mvp.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ShareActionSheetView : BaseView {
    fun showTalbebexOption(show: Boolean)
}
