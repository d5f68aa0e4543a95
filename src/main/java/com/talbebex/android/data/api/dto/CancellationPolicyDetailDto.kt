/*
 * Cancellation policy record with nullable metadata and auto-refund settings: period, enable flag
 * and nested options.
 */
package com.talbebex.android.data.api.dto

class CancellationPolicyDetailDto(
    val created: Long?,
    val gcStatus: Int?,
    val id: Long?,
    val objectScope: Int?,
    val updated: Long?,
    val visibility: Int?,
    val autoRefundOptions: AutoRefundOptionsDto?,
    val autoRefundPeriod: String?,
    val enableAutoRefund: Boolean?
)
