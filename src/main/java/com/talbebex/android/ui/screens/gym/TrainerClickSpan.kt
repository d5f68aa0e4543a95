/*
 * Makes a touchable text span over a given range and color that, when tapped, hands its user
 * profile to the header view's trainer-click callback.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.wigets.TouchableSpan

private class TrainerClickSpan(
    private val headerView: ProviderProfileHeaderView,
    private val userProfile: UserProfileDataModel,
    start: Int,
    end: Int,
    color: Int
) : TouchableSpan(start, end, color) {

    override fun onClick(textView: View) {
        headerView.onTrainerClick.invoke(userProfile)
    }
}
