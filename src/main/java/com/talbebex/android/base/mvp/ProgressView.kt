/*
 * AddToEndSingleStrategy keeps only the latest showProgress state, which is reapplied when a view
 * reattaches.
 */
package com.talbebex.android.base.mvp

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProgressView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(show: Boolean)
}
