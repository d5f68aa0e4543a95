/*
 * Supplies a trainer-click function that accepts a profile and does nothing.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.domain.data_models.UserProfileDataModel

private object DefaultTrainerClick : (UserProfileDataModel) -> Unit {

    override fun invoke(trainer: UserProfileDataModel) {}
}
