/*
 * Orders user profile data models by full name, and ProviderFollowersMapper sorts with it.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserProfileDataModel

/**
 * Compares followers by their full name
 * */
class FollowersFullNameComparator<T> : Comparator<UserProfileDataModel> {

    /**
     * compareValues ranks null below any non-null value; otherwise the natural order of the names
     * decides.
     */
    override fun compare(p1: UserProfileDataModel, p2: UserProfileDataModel) =
            compareValues(p1.fullName, p2.fullName)

}
