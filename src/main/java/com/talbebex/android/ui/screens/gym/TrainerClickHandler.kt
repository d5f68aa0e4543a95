/*
 * Wraps a trainer callback as a function value that passes each clicked trainer profile straight
 * through.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.domain.data_models.UserProfileDataModel

private class TrainerClickHandler(private val onTrainerClick: (UserProfileDataModel) -> Unit) : (UserProfileDataModel) -> Unit {

    override fun invoke(trainer: UserProfileDataModel) {
        onTrainerClick.invoke(trainer)
    }
}
