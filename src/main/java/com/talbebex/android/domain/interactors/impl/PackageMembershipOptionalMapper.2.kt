package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipModel

import io.reactivex.functions.Function

/**
 * RxJava Function form of PackageMembershipMapper, for stream operators that need Function rather
 * than a Kotlin lambda.
 */
internal object PackageMembershipOptionalMapper
    : Function<Optional<PackageMembershipModel>, Optional<PackageMembershipDataModel>> {

    // Conversion goes through Optional.map, so PackageMembershipMapper alone decides how a present
    // value is turned into a data model.
    override fun apply(mm: Optional<PackageMembershipModel>): Optional<PackageMembershipDataModel> =
            mm.map(PackageMembershipMapper)
}
