/*
 * Wraps one membership model in its data model; as a Kotlin function object it can be passed
 * wherever a matching lambda is expected.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel

internal object PackageMembershipMapper : (PackageMembershipModel) -> PackageMembershipDataModel {
    override fun invoke(membership: PackageMembershipModel): PackageMembershipDataModel =
            PackageMembershipDataModel(membership)
}
