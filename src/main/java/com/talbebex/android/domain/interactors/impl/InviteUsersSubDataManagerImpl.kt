/*
 * Matches the phone's address-book contacts against server accounts and sends email invitations.
 * findAddressBookUsers reads local contacts and asks the server about each contact's emails. It
 * caches any matched profile through SaveEntityHelper and gathers one UserContactDataModel per
 * contact into a list. sendInvitations turns string pairs into one invite request, checks the
 * response and then drops it.
 */
package com.talbebex.android.domain.interactors.impl

import android.content.Context
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.base.utils.PhoneContactUtils
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.InviteFriendsRequest
import com.talbebex.android.data.api.request.SearchContactRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.domain.data_models.UserContactDataModel
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.InviteUsersSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class InviteUsersSubDataManagerImpl(
  val databaseHelper: DatabaseHelper,
  val app: Context,
  val saveEntityHelper: SaveEntityHelper,
  val threadsExecutors: ThreadsExecutors,
  val apiHelper: ApiHelper,
  val errorMapper: ErrorMapper
) : InviteUsersSubDataManager {

  // region InviteUsersSubDataManager impl
  override fun findAddressBookUsers(): Single<List<UserContactDataModel>> {
    // Contacts are read here, when the method is called, not when the Single is subscribed.
    // Because flatMap merges lookups as they finish, the list order can differ from address-book
    // order.
    return Observable.fromIterable(PhoneContactUtils.getUsersFromPhoneContacts(app))
      .flatMap { userContact ->
        apiHelper.findContact(SearchContactRequest(userContact.emails.toList()))
          .doOnSuccess { saveEntityHelper.saveUserProfile(it.userProfile?.userProfileCompat) }
          .map { UserContactDataModel(userContact, it.userProfile?.id) }
          // A failed lookup still yields the contact, just without a user id
          .onErrorResumeNext { _: Throwable -> UserContactDataModel(userContact).toSingle() }
          .toObservable()
      }
      .toList()
      .handleErrors(errorMapper, true)
      .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
  }

  override fun sendInvitations(emails: List<Pair<String, String>>): Completable {
    // Each pair is passed swapped, so Pair(a, b) becomes UserContactDto(b, a); an empty list still
    // sends a request with no contacts.
    val contacts = emails.map { InviteFriendsRequest.UserContactDto(it.second, it.first) }
    // ignoreElement discards the response body, so callers learn only whether the call and
    // checkResponseOnError succeeded.
    return apiHelper.inviteFriends(InviteFriendsRequest(contacts))
      .checkResponseOnError()
      .ignoreElement()
      .handleErrors(errorMapper, true)
      .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
  }
  // endregion
}
