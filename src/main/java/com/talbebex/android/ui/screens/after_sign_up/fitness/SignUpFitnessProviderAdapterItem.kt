/*
 * Lets header and provider rows share one adapter list, told apart by type.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

interface SignUpFitnessProviderAdapterItem {

    companion object {
        const val HEADER = 1
        const val GYM = 2// фитнес
    }

    val signUpFitnessProviderType: Int
}
