/*
 * Works as the Rx consumer counterpart of requestSubProfilesBlock: it takes fetched sub-profile
 * DTOs, saves them in one transaction, and then links them to userId under parentStatus.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.functions.Consumer

internal class RequestSubProfilesCompletableConsumer(
    private val impl: UserProfileSubDataManagerImpl,
    private val userId: Long,
    private val parentStatus: UserProfileModel.ParentStatus
) : Consumer<List<UserProfileDto>> {
    override fun accept(list: List<UserProfileDto>): Unit {
        // The helper's return value is discarded, because a Consumer returns Unit.
        impl.saveEntityHelper.saveListInTransaction(
            list,
            SaveUserProfileFunction,
            afterSaving =
            SaveUserSubProfilesFunction(userId, parentStatus)
        )
    }

}
