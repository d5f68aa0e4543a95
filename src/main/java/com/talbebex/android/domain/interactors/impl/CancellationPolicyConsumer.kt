/*
 * Acts as an RxJava consumer of a cancellation policy response and passes its policy list to
 * saveListInTransaction, which saves each item through saveTalbebexCancellationPolicy.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.CancellationPolicyResponse
import io.reactivex.functions.Consumer

internal class CancellationPolicyConsumer(private val impl: ProviderProfileSubDataManagerImpl) :
    Consumer<CancellationPolicyResponse> {
    override fun accept(policiesResponse: CancellationPolicyResponse) {
        // A null policy list is passed as an empty list, so the save helper is never handed null.
        impl.saveEntityHelper.saveListInTransaction(policiesResponse.cancellationPolicies ?: emptyList(),
            { impl.saveEntityHelper.saveTalbebexCancellationPolicy(it) },
            // Stored policies are cleared before the new ones are saved
            beforeSaving = { app, _ ->
                app.talbebexCancellationPolicyDao.deleteAll()
            }
        )
    }
}
