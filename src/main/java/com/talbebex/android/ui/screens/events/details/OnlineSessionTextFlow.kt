/*
 * Cold flow that turns each nullable event status into the text shown for an online session. It
 * hands collection to OnlineSessionTextFlowCollector along with the Application used to read
 * string resources.
 */
package com.talbebex.android.ui.screens.events.details

import android.app.Application

import com.talbebex.android.domain.data_models.EventStatusDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnlineSessionTextFlow(
  private val upstream: Flow<EventStatusDataModel?>,
  private val application: Application
) : Flow<CharSequence> {
  override suspend fun collect(collector: FlowCollector<CharSequence>) {
    upstream.collect(OnlineSessionTextFlowCollector(collector, application))
  }
}
