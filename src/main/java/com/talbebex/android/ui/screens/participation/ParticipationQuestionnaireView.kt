/*
 * Declares the questionnaire screen's view calls and, through Moxy annotations, how each call is
 * kept for replay. By default only the latest call per method is kept, while the two intent calls
 * run once.
 */
package com.talbebex.android.ui.screens.participation

import android.content.Intent
import android.net.Uri
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationQuestionnaireView : BaseView, ProgressView {
    fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
    fun showQuestionnaireText(text: String)
    fun showDownloadUrl(url: Uri?)
    fun showExternalFormUrl(url: Uri?)
    fun updateSendEmailButtonState(enabled: Boolean)
    /**
     * Marked one-execution, so these intent calls are delivered once and are not replayed when a
     * view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareQuestionnaire(intent: Intent)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openExternalFormUrl(intent: Intent)
}
