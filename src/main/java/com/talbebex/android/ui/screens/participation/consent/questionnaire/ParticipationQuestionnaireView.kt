/*
 * Declares the screen calls the participation questionnaire presenter can make beyond BaseView and
 * ProgressView, and sets how Moxy keeps or drops each call for views that attach later.
 */
package com.talbebex.android.ui.screens.participation.consent.questionnaire

import android.content.Intent
import android.net.Uri
import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.base.mvp.ProgressView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation inherit AddToEndSingleStrategy, so the latest provider,
 * header and URL values are reapplied to each newly attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ParticipationQuestionnaireView : BaseView, ProgressView {
  fun showProvider(providerProfileDataModel: ProviderProfileDataModel)
  fun showHeader(show: Boolean)
  fun showDownloadUrl(url: Uri?)
  fun showExternalFormUrl(url: Uri?)
  /**
   * Navigation and intent launches are one-shot, so a recreated view does not repeat them.
   */
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun showNextScreen()
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun shareQuestionnaire(intent: Intent)
  @StateStrategyType(OneExecutionStateStrategy::class)
  fun openExternalFormUrl(intent: Intent)
}
