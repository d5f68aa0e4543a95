/*
 * Declares what the conversation details screen must display. The annotations set how the
 * generated view state queues each call: by default only the latest call of each kind is kept for
 * replay, setSendInput is never kept, and closeWithSuccess replays once.
 */
package com.talbebex.android.ui.screens.messages.details

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.MessageDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConversationDetailsView : BaseView, ProgressView {
    fun showMessages(list: List<MessageDataModel>)
    fun addNewMessages(addMessage: List<MessageDataModel>)

    fun setCanSendMessage(canSend: Boolean, inputHint: String)
    fun showSubTitle(subtitle: String)

    @StateStrategyType(SkipStrategy::class)
    fun setSendInput(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithSuccess()
}
