/*
 * Joins three result lists (providers, users and events) into one PowerSearchModel. As an RxJava
 * Function3, it can merge three sources that each emit one of these lists.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.PowerSearchModel

import io.reactivex.functions.Function3

internal object SearchResultsCombiner : Function3<List<ProviderProfileDataModel>,
        List<UserProfileDataModel>, List<EventDataModel>, PowerSearchModel> {

    override fun apply(
        gyms: List<ProviderProfileDataModel>,
        users: List<UserProfileDataModel>,
        events: List<EventDataModel>
    ): PowerSearchModel {
        // The parameter order decides which list fills which slot of PowerSearchModel. The lists
        // go straight to the constructor, and nothing here filters or sorts them.
        return PowerSearchModel(gyms, users, events)
    }
}
