/*
 * Merges the pass, bundle and membership lists into one list of their common PackageModel type,
 * shaped as an RxJava Function3 so it can act as the zipper or combiner for three list sources.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.domain.models.packages.PackagePassModel

import io.reactivex.functions.Function3

internal object ProviderPackagesCombiner : Function3<List<PackagePassModel>, List<PackageBundleModel>,
                                                      List<PackageMembershipModel>, List<PackageModel>> {

    /**
     * The result holds passes first, then bundles, then memberships, each in input order; for
     * example, 2 passes, 1 bundle and no memberships give a 3-element list with the bundle last.
     * The toList call returns a separate List copy, so callers never hold the ArrayList being
     * filled.
     */
    override fun apply(passes: List<PackagePassModel>,
                       bundles: List<PackageBundleModel>,
                       memberships: List<PackageMembershipModel>): List<PackageModel> =
            ArrayList<PackageModel>().apply {
                addAll(passes)
                addAll(bundles)
                addAll(memberships)
            }.toList()
}
