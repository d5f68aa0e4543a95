/*
 * Declares invitations: a Single yields contacts once, and sendInvitations takes a list of string
 * pairs and reports only completion or failure.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.domain.data_models.UserContactDataModel
import io.reactivex.Completable
import io.reactivex.Single

interface InviteUsersSubDataManager {
    fun findAddressBookUsers(): Single<List<UserContactDataModel>>
    fun sendInvitations(emails: List<Pair<String, String>>): Completable
}
