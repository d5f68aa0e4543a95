/*
 * RxJava flatMap step that turns a list of provider ids into a database lookup of their
 * user-provider records, reaching the database helper through the parent SearchGymsByFriends.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FriendGymsFlatMap(private val parent: SearchGymsByFriends) : Function<List<Long>, SingleSource<out List<UserProviderModel>>> {
    override fun apply(userGymIds: List<Long>): SingleSource<out List<UserProviderModel>> {
        return parent.impl.databaseHelper.getUsersProviders(userGymIds)
    }
}
