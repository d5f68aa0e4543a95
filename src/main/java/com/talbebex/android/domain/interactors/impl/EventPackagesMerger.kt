/*
 * Concatenates a list of passes, a list of bundles and a list of memberships into one list of
 * PackageModel. It is a Function3, so it can be handed straight to a three-source RxJava operator.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.packages.PackageBundleModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageModel
import com.talbebex.android.domain.models.packages.PackagePassModel

import io.reactivex.functions.Function3

internal object EventPackagesMerger : Function3<List<PackagePassModel>, List<PackageBundleModel>, List<PackageMembershipModel>, List<PackageModel>> {
    override fun apply(passes: List<PackagePassModel>, bundles: List<PackageBundleModel>, memberships: List<PackageMembershipModel>): List<PackageModel> {
        val all = mutableListOf<PackageModel>()
        // The order is fixed: passes, then bundles, then memberships, each in its input order.
        // With 2 passes, 1 bundle and 0 memberships the result holds 3 items.
        all.addAll(passes)
        all.addAll(bundles)
        all.addAll(memberships)
        // toList hands back a copy, so callers never hold the mutable builder.
        return all.toList()
    }
}
