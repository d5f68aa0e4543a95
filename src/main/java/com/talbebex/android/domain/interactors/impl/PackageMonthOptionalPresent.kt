/*
 * Turns an optional admin-provider user into a presence flag, true when a value is held, for use
 * as an Rx map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Function

object PackageMonthOptionalPresent : Function<Optional<UserAdminProviderModel>, Boolean> {
    @Throws(Exception::class)
    override fun apply(it: Optional<UserAdminProviderModel>): Boolean {
        return it.isPresent
    }
}
