/*
 * Holds event filter criteria, each nullable and null by default.
 */
package com.talbebex.android.domain.models.event

data class EventFilterModel(
    val hasPhysicalLocation: Boolean? = null,
    val availableOnline: Boolean? = null,
    val typeClassification: String? = null,
)
