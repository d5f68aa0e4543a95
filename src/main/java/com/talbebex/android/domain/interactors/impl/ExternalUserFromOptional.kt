/*
 * Unwraps an Optional holding an ExternalUserModel, as an RxJava Function for use in map
 * operators.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.provider.ExternalUserModel
import io.reactivex.functions.Function

internal object ExternalUserFromOptional : Function<Optional<ExternalUserModel>, ExternalUserModel> {
    /**
     * Returns whatever get() yields for the Optional.
     */
    override fun apply(it: Optional<ExternalUserModel>): ExternalUserModel = it.get()
}
