/*
 * Creates a provider post tied to an event, and shares a gym with a list of users.
 */
package com.talbebex.android.domain.interactors

import io.reactivex.Completable

interface ShareSubDataManager {
    fun createPost(providerId: Long, text: String, eventId: Long): Completable
    fun shareGym(providerId: Long, users: List<Long>): Completable
}
