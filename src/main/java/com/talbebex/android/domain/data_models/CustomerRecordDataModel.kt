/*
 * Wraps a customer record so it can appear in both the user and the provider participation lists.
 * It exposes the provider and user profiles as LiveData built from data manager flows. Each
 * profile stream is created lazily on first access and then reused by this instance.
 */
package com.talbebex.android.domain.data_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListAdapterItem
import com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListAdapterItem
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CustomerRecordDataModel(val customerRecord: CustomerRecordModel) : DataModel,
    UserParticipationInformationListAdapterItem,
    ProviderParticipationInformationListAdapterItem {

    override val typeUserParticipationInformationListAdapterItem = UserParticipationInformationListAdapterItem.ITEM
    override val typeProviderParticipationInformationListAdapterItem = ProviderParticipationInformationListAdapterItem.ITEM

    val providerId = customerRecord.providerId

    val customerId = customerRecord.customerId

    val customerType = customerRecord.customerType

    /**
     * Each provider emitted by the flow is mapped into a new profile data model.
     */
    val providerProfileDataModel: LiveData<ProviderProfileDataModel> by lazy {
        dataManager().getProviderFlow(customerRecord.providerId).map {
            ProviderProfileDataModel(it)
        }.asLiveData()
    }

    /**
     * Null user profiles are dropped before mapping, so observers only receive existing profiles.
     */
    val userProfileDataModel: LiveData<UserProfileDataModel> by lazy {
        dataManager().getUserProfileFlow(customerRecord.customerId).filterNotNull().map {
            UserProfileDataModel(it)
        }.asLiveData()
    }

    val participationExternalForm get() = customerRecord.participationExternalForm

    val participationQuestionnaire get() = customerRecord.participationQuestionnaire

    /**
     * Built anew on each read; null when the record has no consent.
     */
    val participationConsent: CustomerRecordParticipationConsentDataModel?
        get() = customerRecord.participationConsent?.let {
            CustomerRecordParticipationConsentDataModel(it)
        }

}
