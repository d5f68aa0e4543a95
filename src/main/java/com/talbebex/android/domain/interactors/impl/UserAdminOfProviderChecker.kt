/*
 * Serves as an RxJava mapping function that tells whether the user is an admin of a provider.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Function

internal object UserAdminOfProviderChecker

    : Function<Optional<UserAdminProviderModel>, Boolean> {

    // The result is true exactly when the Optional holds a model; the model's fields are never
    // read.
    override fun apply(userAdmin: Optional<UserAdminProviderModel>): Boolean = userAdmin.isPresent

}
