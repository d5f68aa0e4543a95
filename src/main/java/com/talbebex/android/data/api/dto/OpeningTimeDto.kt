/*
 * Data class whose four fields are all nullable; opens and closes are kept as unparsed strings.
 */
package com.talbebex.android.data.api.dto

data class OpeningTimeDto (
    val closes: String?,
    val opens: String?,
    val period: String?,
    val sequence: Long?)
