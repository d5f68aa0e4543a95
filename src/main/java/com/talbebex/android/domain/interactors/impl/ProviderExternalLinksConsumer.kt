package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import io.reactivex.functions.Consumer

class ProviderExternalLinksConsumer(
    private val impl: ProviderProfileSubDataManagerImpl,
    private val providerId: Long) : Consumer<List<ProviderExternalLinkDto>> {

    override fun accept(externalLinks: List<ProviderExternalLinkDto>) {
        impl.run {
            // Each link is saved under providerId; beforeSaving removes only this provider's
            // stored links, within the same saveListInTransaction call.
            saveEntityHelper.saveListInTransaction(externalLinks,
                { saveEntityHelper.saveProviderExternalLink(providerId, it) },
                beforeSaving = { db, _ -> db.providerExternalLinkDao.deleteProviderExternalLinks(providerId) })
        }
    }

}
