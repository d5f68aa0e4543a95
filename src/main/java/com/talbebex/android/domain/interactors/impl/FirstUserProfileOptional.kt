/*
 * Turns a list of profile models into an Optional holding a data model built from the element that
 * firstOptional picks, as an RxJava mapping step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.functions.Function

internal object FirstUserProfileOptional: Function<List<UserProfileModel>, Optional<UserProfileDataModel>> {

    override fun apply(it: List<UserProfileModel>): Optional<UserProfileDataModel> {
        // Conversion through ToUserProfileDataModel runs only on the value that firstOptional
        // picks, not on every element of the list.
        return it.firstOptional().map(ToUserProfileDataModel)
    }

}
