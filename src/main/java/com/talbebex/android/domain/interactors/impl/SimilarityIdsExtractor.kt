package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserInterestModel
import io.reactivex.functions.Function

/**
 * The ids of the users who share at least one of the searched interests, each once.
 */
internal object SimilarityIdsExtractor : Function<List<UserInterestModel>, List<Long>> {
    override fun apply(interests: List<UserInterestModel>): List<Long> = interests.map { it.userId }.distinct()
}
