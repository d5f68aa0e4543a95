/*
 * Builds the online-session message for each status and forwards it as a CharSequence. With no URL
 * it sends a plain string; otherwise it sends HTML-formatted text with the URL inserted.
 */
package com.talbebex.android.ui.screens.events.details

import android.app.Application

import com.talbebex.android.R
import com.talbebex.android.base.utils.Html
import com.talbebex.android.domain.data_models.EventStatusDataModel

import kotlinx.coroutines.flow.FlowCollector

class OnlineSessionTextFlowCollector(
  private val collector: FlowCollector<CharSequence>,
  private val application: Application
) : FlowCollector<EventStatusDataModel?> {
  override suspend fun emit(value: EventStatusDataModel?) {
    // A null status and a status whose onlineUrl is null both produce the plain message.
    val message = when (val onlineUrl = value?.onlineUrl) {
      null -> application.getString(R.string.event_online_session)
      else -> Html.fromHtml(application.getString(R.string.event_online_url, onlineUrl));
    }

    collector.emit(message)
  }
}
