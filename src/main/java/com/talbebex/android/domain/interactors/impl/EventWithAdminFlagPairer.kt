/*
 * RxJava BiFunction that pairs one event, fixed at construction, with a single combined admin
 * flag.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.BiFunction

/**
 *  Working class to pair event with Provider admin flag
 */
internal class EventWithAdminFlagPairer(private val event: com.talbebex.android.domain.data_models.EventDataModel):
    BiFunction<Boolean, Boolean, Pair<com.talbebex.android.domain.data_models.EventDataModel, Boolean>> {
    /**
     * The flag is true only when both isAdmin and isAlternativeAdmin are true; any false input
     * gives false.
     */
    override fun apply(
        isAdmin: Boolean,
        isAlternativeAdmin: Boolean
    ): Pair<com.talbebex.android.domain.data_models.EventDataModel, Boolean> = Pair(event,isAdmin && isAlternativeAdmin)
}
