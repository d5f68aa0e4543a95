/*
 * Wraps a nullable list of cancellation policy items from the API.
 */
package com.talbebex.android.data.api.dto

class CancellationPolicyResponse(
    val cancellationPolicies: List<TalbebexCancellationPolicyItemDto>?
)
