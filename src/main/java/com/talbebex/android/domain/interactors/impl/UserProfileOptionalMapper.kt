/*
 * Maps a list of user profiles to an Optional built from the list's first element, for use in an
 * RxJava map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

/**
 * Stateless object, so one shared instance serves every stream that uses it.
 */
internal object UserProfileOptionalMapper :
    Function<List<UserProfileModel>, Optional<UserProfileModel>> {
    override fun apply(t: List<UserProfileModel>): Optional<UserProfileModel> {
        return t.firstOptional()
    }
}
