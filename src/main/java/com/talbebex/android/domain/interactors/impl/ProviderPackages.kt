/*
 * Builds a provider's package list from passes, bundles and, only when allowed, memberships, then
 * sorts it by name and caps its size.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.domain.models.packages.PackagePassModel

internal fun combineProviderPackages(passes: List<PackagePassModel>,
                                     bundles: List<PackageBundleModel>,
                                     hasMemberships: Boolean,
                                     memberships: List<PackageMembershipModel>,
                                     maximum: Int): List<PackageModel> {
    val all = mutableListOf<PackageModel>()
    all.addAll(passes)
    all.addAll(bundles)
    // When hasMemberships is false the memberships are left out entirely, even if the list is not
    // empty.
    if (hasMemberships) {
        all.addAll(memberships)
    }
    // sortedBy is stable, so items with equal names keep the pass, bundle, membership order. With
    // 3 passes, 2 bundles and maximum 4, the first 4 by name are returned. take throws on a
    // negative maximum.
    return all.toList().sortedBy { it.name }.take(maximum)
}
