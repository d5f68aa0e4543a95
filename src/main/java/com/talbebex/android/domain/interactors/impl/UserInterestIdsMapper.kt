/*
 * Turns a list of user interest models into their interestId values, one for each model, in the
 * same order, with repeats kept.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserInterestModel

import io.reactivex.functions.Function

internal object UserInterestIdsMapper : Function<List<UserInterestModel>, List<Long>> {

    override fun apply(
        userCategories: List<UserInterestModel>
    ) = userCategories.map { it.interestId }
}
