package com.talbebex.android.data.api.dto

/**
 * Both fields are nullable, so callers must handle a missing id or policy.
 */
class TalbebexCancellationPolicyItemDto {
    val id: Long? = null
    val policy: String? = null
}
