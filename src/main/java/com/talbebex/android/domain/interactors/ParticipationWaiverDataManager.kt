/*
 * Streams one participation waiver by id, wrapped in Optional so the stream can signal that none
 * exists.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import io.reactivex.Observable

interface ParticipationWaiverDataManager {
    fun observeParticipationWaiver(waiverId: Long): Observable<Optional<ParticipationWaiverModel>>
}
