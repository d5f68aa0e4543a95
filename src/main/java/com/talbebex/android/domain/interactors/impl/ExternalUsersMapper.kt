/*
 * Serves as an RxJava mapping function that builds one ExternalUserDataModel per external user
 * model, keeping list order and size, so an empty list gives an empty list.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.models.provider.ExternalUserModel
import io.reactivex.functions.Function

internal object ExternalUsersMapper

    : Function<List<ExternalUserModel>, List<ExternalUserDataModel>> {

    override fun apply(it: List<ExternalUserModel>): List<ExternalUserDataModel> = it.map(::ExternalUserDataModel)

}
