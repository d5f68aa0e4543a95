/*
 * Cold flow that turns each booking list from upstream into a customer id. Every collect wraps the
 * downstream collector in a new CustomerIdFlowCollector.
 */
package com.talbebex.android.ui.screens.events.details

import com.talbebex.android.domain.data_models.EventBookingDataModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerIdFlow(private val upstream: Flow<List<EventBookingDataModel>>) : Flow<Long?> {
  override suspend fun collect(collector: FlowCollector<Long?>) {
    upstream.collect(CustomerIdFlowCollector(collector))
  }
}
