/*
 * Turns an Optional membership model into an Optional PackageMembershipDataModel, using the
 * project's Optional map extension. It is an RxJava Function that can be used in a map step.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel

import io.reactivex.functions.Function

internal object PackageMembershipOptionalMapper : Function<Optional<PackageMembershipModel>, Optional<PackageMembershipDataModel>> {
    override fun apply(membershipOptional: Optional<PackageMembershipModel>): Optional<PackageMembershipDataModel> {
        // The lambda builds a membership data model from the membership held in the Optional.
        return membershipOptional.map { PackageMembershipDataModel(it) }
    }
}
