package com.talbebex.android.domain.models.provider

/**
 * Not a data class, so equality is by reference, not by field values.
 */
class PackageBandNameModel(val id: Long, val providerId: Long, val text: String) {
}
