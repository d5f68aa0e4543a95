/*
 * Follows the same save flow as the bundle consumer, but reads the manager and event id from the
 * given EventPackagesRequestFunction and marks the links with "membership".
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageMembershipDto
import io.reactivex.functions.Consumer

internal class MembershipEventPackagesConsumer(private val outer: EventPackagesRequestFunction) : Consumer<List<PackageMembershipDto>> {

    override fun accept(list: List<PackageMembershipDto>) {
        outer.manager.saveEntityHelper.saveListInTransaction(
            items = list,
            saveSingle = { savePackage(it) },
            afterSaving = { _, items ->
                saveEventPackages(outer.eventId, items, "membership")
            }
        )
    }
}
