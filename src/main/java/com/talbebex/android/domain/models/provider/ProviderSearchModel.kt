package com.talbebex.android.domain.models.provider

/**
 * Holds only the provider id. Not a data class, so equality is by identity.
 */
class ProviderSearchModel(
    val id: Long)
