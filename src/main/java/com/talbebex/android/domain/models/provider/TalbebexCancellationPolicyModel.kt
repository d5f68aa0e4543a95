package com.talbebex.android.domain.models.provider

/**
 * text is var, so it can be replaced after construction; id cannot.
 */
class TalbebexCancellationPolicyModel(val id: Long, var text: String)
