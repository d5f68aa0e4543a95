package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.Function3

/**
 * Joins the ids saved from the provider, user and event searches into one list.
 */
internal object ApiResultsZipper : Function3<List<Long>, List<Long>, List<Long>, List<Long>> {
    override fun apply(providerIds: List<Long>, userIds: List<Long>, eventIds: List<Long>): List<Long> =
        providerIds + userIds + eventIds
}
