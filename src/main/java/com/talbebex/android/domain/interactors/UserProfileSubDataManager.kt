/*
 * Declares the user-profile data operations in three styles: RxJava Completables that report only
 * success or failure, suspend functions, and Observables or Flows that stream models for a user,
 * provider or location. The Rx and coroutine methods often come in pairs for the same data, so the
 * Rx and coroutine parts of the app can each reach it in their own style.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.CreateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface UserProfileSubDataManager {
    /**
     * The result is a nullable String, so callers must handle null.
     */
    suspend fun uploadPicture(userId: Long, pictureUri: String): String?

    fun sendFriendRequest(userId: Long): Completable

    fun reportUser(userId: Long, reasons: List<String>): Completable

    fun requestUserNetwork(userId: Long): Completable

    fun requestUserProfile(userId: Long): Completable

    fun requestMyNetworkUserProfiles(): Completable

    fun addToNetwork(add: Boolean, userId: Long): Completable

    fun blockUser(block: Boolean, userId: Long): Completable

    /**
     * Returns nothing itself; of the two readers below, the Observable wraps an absent value in
     * Optional because RxJava 2 streams cannot emit null, while the Flow emits null directly.
     */
    suspend fun requestParticipationConsentRequirementsSuspend(userId: Long, providerId: Long)

    fun observeParticipationConsentRequirements(
        userId: Long,
        providerId: Long
    ): Observable<Optional<ParticipationConsentRequirementsDataModel>>

    fun getParticipationConsentRequirementsFlow(
        userId: Long,
        providerId: Long
    ): Flow<ParticipationConsentRequirementsModel?>

    fun requestUserInstructorProviders(userId: Long): Completable

    fun updateUserProfileInformation(editUserProfileModel: UpdateUserProfileModel): Completable

    /**
     * Completable form of the suspending requestSubProfiles below, so RxJava code can block on it
     * with blockingGet, as the startup sync does.
     */
    fun requestSubProfilesCompletable(userId: Long, parentStatus: UserProfileModel.ParentStatus): Completable

    suspend fun requestSubProfiles(userId: Long, parentStatus: UserProfileModel.ParentStatus)

    fun getUserSubProfilesFlow(userId: Long, parentStatus: UserProfileModel.ParentStatus): Flow<List<UserProfileModel>>

    fun observeUserSubProfiles(
        userId: Long,
        parentStatus: UserProfileModel.ParentStatus
    ): Observable<List<UserProfileDataModel>>

    /**
     * Unlike updateSubProfile, this returns a Long to its caller.
     */
    suspend fun createSubProfile(
        userId: Long,
        subProfileRequest: CreateSubProfileRequest
    ): Long

    fun getUserProfileFlow(userProfileId: Long): Flow<UserProfileModel?>

    suspend fun updateSubProfile(userId: Long, subProfileId: Long, subProfileRequest: UpdateSubProfileRequest)

    fun observeUserPermissions(userId: Long): Observable<UserPermissionsDataModel>

    /**
     * objectType is a bare Int, so the signature does not limit which values are accepted.
     */
    fun observeLocation(objectId: Long, objectType: Int): Observable<List<LocationDataModel>>

    fun observeProviderFollowers(providerId: Long): Observable<List<UserProfileDataModel>>

    fun observeProviderCustomers(providerId: Long): Observable<List<UserProfileDataModel>>

    fun observeProviderTrainers(providerId: Long): Observable<List<UserProfileDataModel>>

    /**
     * Optional again stands in for a missing profile, since the Observable cannot carry null.
     */
    fun observeUserProfile(userProfileId: Long): Observable<Optional<UserProfileDataModel>>

    /**
     * search defaults to null and excludeUserIds to an empty list; Kotlin lets overriding
     * functions inherit these defaults but not declare their own.
     */
    fun observeProviderFollowersAndCustomers(
        providerId: Long,
        search: String? = null,
        excludeUserIds: List<Long> = emptyList(),
    ): Observable<List<UserProfileDataModel>>

    /**
     * state defaults to null and, as a plain Int, is not limited to any set of values by the
     * signature.
     */
    fun observeUserNetwork(
        userProfileId: Long,
        state: Int? = null
    ): Observable<List<UserNetworkDataModel>>
}
