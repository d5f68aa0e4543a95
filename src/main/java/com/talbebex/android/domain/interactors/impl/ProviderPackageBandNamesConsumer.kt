package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageBandItemDto
import io.reactivex.functions.Consumer

class ProviderPackageBandNamesConsumer(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long) : Consumer<List<PackageBandItemDto>> {

    override fun accept(packageBannd: List<PackageBandItemDto>) {
        impl.run {
            // Each band name is saved under providerId; beforeSaving removes only this provider's
            // stored band names, within the same saveListInTransaction call.
            saveEntityHelper.saveListInTransaction(packageBannd,
                { saveEntityHelper.saveProviderPackageBandName(providerId, it) },
                beforeSaving = { db, _ ->
                    db.packageBandNameDao.deleteProviderBandNamesAll(providerId) }
            )
        }
    }

}
