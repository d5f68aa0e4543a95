/*
 * Holds one search's results as three separate lists of providers, users and events; any list not
 * supplied stays empty rather than null.
 */
package com.talbebex.android.domain.models

import com.talbebex.android.domain.data_models.EventDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel

data class PowerSearchModel(
    val providers: List<ProviderProfileDataModel> = emptyList(),
    val users: List<UserProfileDataModel> = emptyList(),
    val events: List<EventDataModel> = emptyList(),
)
