/*
 * Orders user profile data models by fullName. The string comparison is handed to the comparator
 * given at construction.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel

internal class UserProfileComparator(
    private val comparator: Comparator<String>
) : Comparator<UserProfileDataModel> {

    override fun compare(o1: UserProfileDataModel, o2: UserProfileDataModel)
            = comparator.compare(o1.fullName, o2.fullName)
}
