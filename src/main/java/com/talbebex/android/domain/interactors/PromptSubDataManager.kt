/*
 * Reads and sets whether a prompt of a given Int type is enabled.
 */
package com.talbebex.android.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single

interface PromptSubDataManager {
    fun isPromptEnabled(type: Int): Single<Boolean>
    fun enablePrompt(enable: Boolean, type: Int): Completable

    /**
     * These are plain Int constants, so nothing at compile time limits type to these values.
     */
    companion object {
        const val MY_PROFILE_BOARD = 1
        const val WHATS_ON_BOARD = 2
        const val MESSAGES_BOARD = 3
    }
}
