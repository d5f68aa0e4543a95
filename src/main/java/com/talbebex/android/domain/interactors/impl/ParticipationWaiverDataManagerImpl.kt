/*
 * Exposes one participation waiver from the local database as an Observable of Optional, scheduled
 * with the db and ui executors.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.interactors.ParticipationWaiverDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import io.reactivex.Observable

class ParticipationWaiverDataManagerImpl(val databaseHelper: DatabaseHelper,
                                         val errorMapper: ErrorMapper,
                                         val threadsExecutors: ThreadsExecutors
) : ParticipationWaiverDataManager {

    /**
     * Returns the DatabaseHelper stream unmapped and uncached, so each call builds a new stream
     * for waiverId. The model already arrives as ParticipationWaiverModel.
     */
    override fun observeParticipationWaiver(waiverId: Long)
            : Observable<Optional<ParticipationWaiverModel>> = databaseHelper
            .observeParticipationWaiver(waiverId)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)


}
