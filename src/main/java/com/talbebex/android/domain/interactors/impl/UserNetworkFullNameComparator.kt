package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.UserNetworkDataModel

/**
 * Compares networks by the full name of their user profile
 * */
class UserNetworkFullNameComparator<T> : Comparator<UserNetworkDataModel> {

    /**
     * Orders by the profile's fullName; a null name sorts first via compareValues.
     */
    override fun compare(p1: UserNetworkDataModel, p2: UserNetworkDataModel) =
            compareValues(p1.userProfileDataModel.fullName, p2.userProfileDataModel.fullName)

}
