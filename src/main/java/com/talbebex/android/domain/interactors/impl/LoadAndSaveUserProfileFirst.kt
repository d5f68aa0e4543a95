/*
 * RxJava Function that reduces a list of profile models to an Optional of its first element
 * through firstOptional, for use in a map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.functions.Function

object LoadAndSaveUserProfileFirst : Function<List<UserProfileModel>, Optional<UserProfileModel>> {
    override fun apply(models: List<UserProfileModel>) = models.firstOptional()
}
