/*
 * A plain class, not a data class, so equality is by reference; both fields are nullable.
 */
package com.talbebex.android.data.api.dto

class PackageBandItemDto(
    val packageBand: Long?,
    val name: String?)
