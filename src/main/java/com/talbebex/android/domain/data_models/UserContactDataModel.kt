/*
 * Wraps a user contact as an item row in the external provider user list. It exposes the contact's
 * name and formatted emails and, when a profile id is given, a stream of the matching user
 * profile.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.domain.models.UserContactModel
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserAdapterItem
import io.reactivex.Observable

class UserContactDataModel(
    private val userContactModel: UserContactModel,
    val userProfileId: Long? = null
) : DataModel, ProviderExternalUserAdapterItem {

    override val typeExternalProviderUserAdapter: Int = ProviderExternalUserAdapterItem.ITEM

    val name: String get() = userContactModel.name
    val formattedEmails: String get() = userContactModel.formattedEmails

    /**
     * Without a profile id this emits one empty Optional, so subscribers still receive a value.
     */
    val userProfile: Observable<Optional<UserProfileDataModel>> get() = if(userProfileId != null){
        dataManager().observeUserProfile(userProfileId)
    } else Observable.just(Optional.empty())

}
