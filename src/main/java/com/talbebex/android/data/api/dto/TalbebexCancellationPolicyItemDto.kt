package com.talbebex.android.data.api.dto

/**
 * Both fields are nullable, so callers must handle a missing id or policy. They are vars: Moshi's
 * Kotlin adapter only fills body properties it can set.
 */
class TalbebexCancellationPolicyItemDto {
    var id: Long? = null
    var policy: String? = null
}
