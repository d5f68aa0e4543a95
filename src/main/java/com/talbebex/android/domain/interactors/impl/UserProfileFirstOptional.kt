/*
 * Acts as a stateless Rx mapper that reduces a list of profiles to an Optional of its first
 * element through firstOptional, shared as one object.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Function

private object UserProfileFirstOptional : Function<List<UserProfileModel>, Optional<UserProfileModel>> {
    override fun apply(it: List<UserProfileModel>): Optional<UserProfileModel> = it.firstOptional()

}
