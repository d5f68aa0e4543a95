/*
 * Loads and saves the permissions and then the sending network for the captured id, and yields
 * only completion.
 */
package com.talbebex.android.domain.interactors.impl

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class LoadAndSaveUserPermissionsFunction(
    val outer: RequestUserProfileFunction,
    val id: Long
) : Function<List<Long>, CompletableSource> {
    /**
     * The incoming ids are ignored, and ignoreElement drops the final value.
     */
    override fun apply(ids: List<Long>): CompletableSource =
        outer.impl.loadAndSaveUserPermissions(id).flatMap { outer.impl.loadAndSaveUserSendingNetwork(id) }
            .ignoreElement()

}
