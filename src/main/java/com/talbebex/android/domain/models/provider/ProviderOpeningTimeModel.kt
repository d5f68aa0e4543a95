/*
 * One opening-time entry: period, opens and closes text, plus sequence defaulting to 0.
 */
package com.talbebex.android.domain.models.provider

class ProviderOpeningTimeModel(
    val period: String,
    val opens: String,
    val closes:String,
    val sequence: Long = 0
)
