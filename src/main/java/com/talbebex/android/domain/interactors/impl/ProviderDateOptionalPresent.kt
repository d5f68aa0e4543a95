/*
 * Maps an optional admin-provider user to true when a value is present and false otherwise, for
 * use in an Rx chain.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Function

object ProviderDateOptionalPresent : Function<Optional<UserAdminProviderModel>, Boolean> {
    @Throws(Exception::class)
    override fun apply(it: Optional<UserAdminProviderModel>): Boolean {
        return it.isPresent
    }
}
