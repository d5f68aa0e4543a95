/*
 * Data class for an on-demand purchase; its URL and text are nullable.
 */
package com.talbebex.android.data.api.dto

data class OnDemandObjectPurchaseStatusDto (
    val onDemandPurchaseId: Long,
    val active: Boolean,
    val objectUrl: String?,
    val objectText: String?)
