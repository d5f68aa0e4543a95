/*
 * Turns a list of payment-record models into a list of data models by passing each element to the
 * data-model constructor, keeping order and size; as an RxJava Function it can go straight into
 * map.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.PackageMembershipPaymentRecordDataModel
import com.talbebex.android.domain.models.packages.PackageMembershipPaymentRecordModel

import io.reactivex.functions.Function

internal object PackageMembershipPaymentRecordsMapper
    : Function<List<PackageMembershipPaymentRecordModel>, List<PackageMembershipPaymentRecordDataModel>> {

    // An empty input list gives an empty result list.
    override fun apply(recordsModel: List<PackageMembershipPaymentRecordModel>): List<PackageMembershipPaymentRecordDataModel> =
            recordsModel.map { PackageMembershipPaymentRecordDataModel(it) }
}
