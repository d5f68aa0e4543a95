/*
 * Turns a list of billing-period models into a list of data models by passing each element to the
 * data-model constructor, keeping order and size; as an RxJava Function it can go straight into
 * map.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipBillingPeriodDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipBillingPeriodModel

import io.reactivex.functions.Function

internal object PackageMembershipBillingPeriodsMapper
    : Function<List<PackageMembershipBillingPeriodModel>, List<PackageMembershipBillingPeriodDataModel>> {

    // An empty input list gives an empty result list.
    override fun apply(periodsModel: List<PackageMembershipBillingPeriodModel>): List<PackageMembershipBillingPeriodDataModel> =
            periodsModel.map { PackageMembershipBillingPeriodDataModel(it) }
}
