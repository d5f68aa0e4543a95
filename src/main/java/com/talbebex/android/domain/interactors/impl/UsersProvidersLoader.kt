/*
 * Loads user-provider records for a list of user ids from the manager's databaseHelper, for use as
 * a flatMap step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class UsersProvidersLoader(private val manager: SearchSubDataManagerImpl)
    : Function<List<Long>, SingleSource<out List<UserProviderModel>>> {
    override fun apply(ids: List<Long>): SingleSource<out List<UserProviderModel>> {
        // toList() hands the helper its own copy of the ids rather than the caller's list.
        return manager.databaseHelper.getUsersProviders(ids.toList())
    }
}
