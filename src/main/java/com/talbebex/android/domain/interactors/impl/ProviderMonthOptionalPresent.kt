/*
 * Reduces an optional admin-provider user to a Boolean presence flag, used as an Rx map function
 * for the provider month stream.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Function

object ProviderMonthOptionalPresent : Function<Optional<UserAdminProviderModel>, Boolean> {
    @Throws(Exception::class)
    override fun apply(it: Optional<UserAdminProviderModel>): Boolean {
        return it.isPresent
    }
}
