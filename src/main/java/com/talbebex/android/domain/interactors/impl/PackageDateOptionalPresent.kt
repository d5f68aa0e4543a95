/*
 * Reduces an optional admin-provider user to a Boolean that says whether one is present, for use
 * as an Rx map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Function

object PackageDateOptionalPresent : Function<Optional<UserAdminProviderModel>, Boolean> {
    @Throws(Exception::class)
    override fun apply(it: Optional<UserAdminProviderModel>): Boolean {
        return it.isPresent
    }
}
