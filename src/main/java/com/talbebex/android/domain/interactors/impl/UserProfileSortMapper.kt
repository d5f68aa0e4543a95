/*
 * Wraps each user profile model in a UserProfileDataModel. It returns the list sorted by fullName
 * through UserProfileComparator, using case-insensitive order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

internal object UserProfileSortMapper : Function<List<UserProfileModel>, List<UserProfileDataModel>> {

    override fun apply(
        usersList: List<UserProfileModel>
    ): List<UserProfileDataModel> {
        val preSortMappedList = usersList.map { UserProfileDataModel(it) }
        // The sort is stable, so users with equal names keep their input order. An empty input
        // gives an empty list.
        return preSortMappedList.sortedWith(UserProfileComparator(String.CASE_INSENSITIVE_ORDER))
    }
}
