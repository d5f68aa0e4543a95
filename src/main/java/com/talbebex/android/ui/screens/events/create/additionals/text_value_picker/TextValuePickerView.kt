/*
 * Sets out what the text value picker screen can show: the full list, the chosen item and a
 * toolbar title, on top of the base and progress view calls.
 */
package com.talbebex.android.ui.screens.events.create.additionals.text_value_picker

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods that declare no strategy of their own keep only their latest call for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TextValuePickerView: BaseView, ProgressView {
    fun showTextValues(list: List<TextValueAdapterItem>)
    fun showSelectTextValues(list: TextValueAdapterItem)
    fun showToolbarTitle(toolbarTitle: String)
}
