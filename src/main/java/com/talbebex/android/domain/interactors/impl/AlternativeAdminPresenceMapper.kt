/*
 * Turns an optional admin-provider record into a Boolean saying whether a record is present, for
 * use as an RxJava map function.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel

import io.reactivex.functions.Function

internal object AlternativeAdminPresenceMapper :
    Function<Optional<UserAdminProviderModel>, Boolean> {
    override fun apply(t: Optional<UserAdminProviderModel>): Boolean {
        // Only presence is checked; no field of the model is read.
        return t.isPresent
    }
}
