/*
 * Keeps the user profiles held by this filter whose id is in the list passed to apply, in the
 * order of the held list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

internal class UserCategoriesFilter(
    private val users: List<UserProfileModel>
) : Function<List<Long>, List<UserProfileModel>> {

    override fun apply(userCategories: List<Long>): List<UserProfileModel> {
        val result = arrayListOf<UserProfileModel>()
        users.forEach {
            // The test checks the user's own id against the given values. An empty list gives an
            // empty result.
            if (userCategories.contains(it.id)) {
                result.add(it)
            }
        }
        return result
    }
}
