/*
 * Bridges user-profile data between the REST API in ApiHelper and the local store in
 * DatabaseHelper. The observe and Flow methods only read the database and map entities to data
 * models. The request and mutation methods call the API, write the results through
 * SaveEntityHelper or helper mapper and consumer classes that receive this manager and a user id,
 * and then finish as a Completable or a suspend call. Most Rx chains end with
 * handleErrors(errorMapper) and scheduleOn with the api or db executor plus the ui executor. The
 * coroutine methods switch to Dispatchers.IO, and many writes are keyed by
 * currentLoginUserProvider.loginUserId.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.onResumeIf304
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.request.CreateSubProfileRequest
import com.talbebex.android.data.api.request.UpdateSubProfileRequest
import com.talbebex.android.data.api.request.UserReportRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.transaction
import com.talbebex.android.domain.data_models.LocationDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.data_models.UserNetworkDataModel
import com.talbebex.android.domain.data_models.UserPermissionsDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.UserProfileSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class UserProfileSubDataManagerImpl(
    private val cacheHelper: CacheHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val saveEntityHelper: SaveEntityHelper,
    val threadsExecutors: ThreadsExecutors,
    val errorMapper: ErrorMapper,
    val currentLoginUserProvider: CurrentLoginUserProvider
) : BaseDataManager(),
    UserProfileSubDataManager {
    /**
     * Refreshes the blocked and pending lists through loadAndSaveUserSendingNetwork, not
     * loadAndSaveUserNetwork, and discards the id list it produces.
     */
    override fun requestUserNetwork(userId: Long): Completable {
        return loadAndSaveUserSendingNetwork(userId)
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The stream is shared through cacheHelper, keyed by userId and the model class. When the
     * cached Optional holds no value, an empty permissions model is emitted, so subscribers never
     * receive an Optional.
     */
    override fun observeUserPermissions(userId: Long): Observable<UserPermissionsDataModel> {
        return cacheHelper.observeDataModel(userId, UserPermissionsDataModel::class) {
            databaseHelper.observeUserProviderPermissions(userId)
                .map { UserPermissionsDataModel(it).toOptional() }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }.map { it.ifNull ?: UserPermissionsDataModel(emptyList()) }
    }

    /**
     * switchMap drops the profile query for the previous instructor list whenever the instructor
     * table emits again. The emitted profiles therefore always match the latest instructor set.
     */
    override fun observeProviderTrainers(providerId: Long): Observable<List<UserProfileDataModel>> {
        return databaseHelper.observeProviderInstructors(providerId)
            .switchMap { instructors ->
                databaseHelper.observeUserProfilesById(instructors.map { it.userId })
            }
            .map { profiles -> profiles.map { UserProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * The acting user is always the logged-in user and userId is the target. Only after the block
     * or unblock call succeeds does the transaction block run.
     */
    override fun blockUser(block: Boolean, userId: Long): Completable {
        (if (block) apiHelper.blockUser(
            currentLoginUserProvider.loginUserId,
            userId
        ) else apiHelper.unBlockUser(currentLoginUserProvider.loginUserId, userId))
            .transaction(databaseHelper) {
                // This reloads the logged-in user's blocked and pending lists, not the target
                // user's, because those lists are stored under their owner.
                loadAndSaveUserSendingNetwork(currentLoginUserProvider.loginUserId).ignoreElement()
            }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .let { return it }
    }

    /**
     * After adding or removing, this rebuilds the full network of the logged-in user (providers,
     * then network entries) rather than only the blocked and pending lists.
     */
    override fun addToNetwork(add: Boolean, userId: Long): Completable {
        (if (add) apiHelper.addToNetwork(
            currentLoginUserProvider.loginUserId,
            userId
        ) else apiHelper.removeFromNetwork(currentLoginUserProvider.loginUserId, userId))
            .transaction(databaseHelper) {
                loadAndSaveUserNetwork(currentLoginUserProvider.loginUserId)
            }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .let { return it }
    }

    /**
     * This uses the same endpoint as addToNetwork(true, userId) but refreshes only the blocked and
     * pending lists afterwards.
     */
    override fun sendFriendRequest(userId: Long): Completable {
        apiHelper.addToNetwork(currentLoginUserProvider.loginUserId, userId)
            .transaction(databaseHelper) {
                loadAndSaveUserSendingNetwork(currentLoginUserProvider.loginUserId).ignoreElement()
            }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .let { return it }
    }

    /**
     * This is the only provider list here sorted by fullName. Customers and the combined list keep
     * the database order.
     */
    override fun observeProviderFollowers(providerId: Long): Observable<List<UserProfileDataModel>> {
        return databaseHelper.observeProviderUserProfiles(providerId)
            .map { profiles -> profiles.map { UserProfileDataModel(it) }.sortedBy { it.fullName } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeProviderCustomers(providerId: Long): Observable<List<UserProfileDataModel>> {
        return databaseHelper.observeProviderCustomers(providerId)
            .map { profiles -> profiles.map { UserProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Filtering by search text and by excluded ids happens entirely in the database query. This
     * method only maps the rows.
     */
    override fun observeProviderFollowersAndCustomers(
        providerId: Long,
        search: String?,
        excludeUserIds: List<Long>
    ): Observable<List<UserProfileDataModel>> {
        return databaseHelper.observeProviderFollowersAndCustomers(providerId, search, excludeUserIds)
            .map { profiles -> profiles.map { UserProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Cached per profile id. firstOptional yields an empty Optional when the query returns no row,
     * so a missing profile is emitted as empty instead of ending the stream.
     */
    override fun observeUserProfile(userProfileId: Long): Observable<Optional<UserProfileDataModel>> {
        return cacheHelper.observeDataModel(userProfileId, UserProfileDataModel::class) {
            databaseHelper.observeUserProfile(userProfileId)
                .map { profiles -> profiles.map { UserProfileDataModel(it) }.firstOptional() }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * filterNotNull suppresses emissions while the row is absent, so collectors see nothing until
     * the profile exists. No cache or executor is involved here.
     */
    override fun getUserProfileFlow(userProfileId: Long): Flow<UserProfileModel> {
        return databaseHelper.getUserProfileFlow(userProfileId).filterNotNull()
    }

    /**
     * Each profile is joined back to its network entry by friendId. Entries without a stored
     * profile produce no item. For example, friends 5 and 7 with only profile 5 stored yield one
     * item. The result is re-sorted by full name on every emission.
     */
    override fun observeUserNetwork(userProfileId: Long, state: Int?): Observable<List<UserNetworkDataModel>> {
        return databaseHelper.observerUserNetwork(userProfileId)
            // a null state keeps every network entry
            .map { network -> if (state == null) network else network.filter { it.state == state } }
            .switchMap { userNetwork ->
                databaseHelper.observeUserProfilesById(userNetwork.map { it.friendId })
                    .map { profiles ->
                        profiles.mapNotNull { profile ->
                            userNetwork.find { it.friendId == profile.id }
                                ?.let { UserNetworkDataModel(it, UserProfileDataModel(profile)) }
                        }
                    }
            }
            .map { network -> network.sortedBy { it.userProfileDataModel.fullName } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Each loaded profile is requested concurrently through Completable.merge. An empty network,
     * or a stream that completes without emitting, gives an empty list, so the Completable
     * completes at once. Any single failure fails the whole call.
     */
    override fun requestMyNetworkUserProfiles(): Completable {
        return databaseHelper.observerUserNetwork(currentLoginUserProvider.loginUserId)
            .map { network -> network.map { it.friendId } }
            .first(listOf()) // only the current snapshot of the network is used
            // not in one transaction: each profile is read through Room on its query thread
            .flatMapCompletable { userIds ->
                Completable.merge(userIds.map { loadAndSaveUserProfile(it).ignoreElement() })
            }
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * checkResponseOnError runs before the response is discarded, so errors reported inside the
     * response body still fail the Completable.
     */
    override fun reportUser(userId: Long, reasons: List<String>): Completable {
        apiHelper.reportUser(UserReportRequest(currentLoginUserProvider.loginUserId, userId, reasons))
            .checkResponseOnError()
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            .let { return it }
    }

    /**
     * When the server answers 304 Not Modified, onResumeIf304 supplies the same userId, so the
     * follow-up step still runs on a cached profile. For the logged-in user, for example
     * loginUserId 42 with userId 42, three loads follow. Any other id completes right away.
     */
    override fun requestUserProfile(userId: Long): Completable {
        return loadAndSaveUserProfile(userId)
            .onResumeIf304 { Single.just(userId) }
            .flatMapCompletable { id ->
                if (id == currentLoginUserProvider.loginUserId) {
                    // The network, admin providers and permissions loads run in parallel. An error
                    // in any of them fails the request.
                    Completable.mergeArray(
                        loadAndSaveUserNetwork(id),
                        loadAndSaveUserAdminProviders(id).ignoreElement(),
                        loadAndSaveUserPermissions(id).ignoreElement()
                    )
                } else {
                    Completable.complete()
                }
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun requestUserInstructorProviders(userId: Long): Completable {
        return loadAndSaveUserInstructorProviders(userId)
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeLocation(objectId: Long, objectType: Int): Observable<List<LocationDataModel>> {
        return databaseHelper.observeLocation(objectId, objectType)
            .map { locations -> locations.map { LocationDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Reads the stored profile once to build the If-Modified header. With no stored row, ifNull is
     * null and the header carries a null time. The Single emits whatever saveUserProfile returns.
     */
    private fun loadAndSaveUserProfile(userId: Long): Single<Long> {
        return databaseHelper.observeUserProfile(userId)
            .map { it.firstOptional() }
            .firstOptional()
            .flatMap { apiHelper.getProfile(userId, IfModifiedHeader(it.ifNull?.ifModifiedTime)) }
            .map { saveEntityHelper.saveUserProfile(it) }
    }

    /**
     * The steps are sequential: providers are fetched and saved before the network call starts. A
     * failed providers call means the network is neither fetched nor saved.
     */
    internal fun loadAndSaveUserNetwork(userId: Long): Completable {
        return apiHelper.getUserProviders(userId)
            .doOnSuccess { saveEntityHelper.saveUserNetworkProviders(userId, it) }
            .flatMap { apiHelper.getUserNetwork(userId) }
            .doOnSuccess(LoadAndSaveUserNetworkConsumer(this, userId))
            .ignoreElement()
    }

    /**
     * The blocked list is fetched and saved first, then the pending list. SaveUserNetworkMapper
     * produces the returned id list from the pending response.
     */
    internal fun loadAndSaveUserSendingNetwork(userId: Long): Single<List<Long>> {
        return apiHelper.getUserNetworkBlocked(userId)
            .doOnSuccess(LoadAndSaveUserSendingNetworkConsumer(this, userId))
            .flatMap { apiHelper.getUserNetworkPending(userId) }
            .doOnSuccess(LoadAndSaveUserSendingNetworkPendingConsumer(this, userId))
            .map(SaveUserNetworkMapper(this, userId))
    }

    /**
     * Saving happens inside the mapper, so the ids are emitted only after the write.
     */
    internal fun loadAndSaveUserAdminProviders(userId: Long): Single<List<Long>> {
        return apiHelper.getUserProviderAdmin(userId)
            .map(LoadAndSaveUserAdminProvidersMapper(this, userId))
    }

    /**
     * Follows the same fetch-then-map shape as loadAndSaveUserAdminProviders, using the instructor
     * endpoint.
     */
    private fun loadAndSaveUserInstructorProviders(userId: Long): Single<List<Long>> {
        return apiHelper.getUserInstructorProviders(userId)
            .map(LoadAndSaveUserInstructorProvidersMapper(this, userId))
    }

    /**
     * Called from requestUserProfile only for the logged-in user.
     */
    internal fun loadAndSaveUserPermissions(userId: Long): Single<List<Long>> {
        return apiHelper.getUserPermissions(userId)
            .map(LoadAndSaveUserPermissionsMapper(this, userId))
    }

    /**
     * Purchased packages are fetched and saved through the mapper in the same way.
     */
    private fun loadAndSaveUserPurchasedPackages(userId: Long): Single<List<Long>> {
        return apiHelper.getUserPackagePurchases(userId)
            .map(LoadAndSaveUserPurchasedPackagesMapper(this, userId))
    }

    /**
     * Reads the logged-in user's stored profile once and passes it as an Optional.
     * UpdateUserProfileCompletableMapper decides what to send, so an absent profile reaches the
     * mapper as an empty Optional.
     */
    override fun updateUserProfileInformation(editUserProfileModel: UpdateUserProfileModel): Completable {
        return databaseHelper.observeUserProfile(currentLoginUserProvider.loginUserId)
            .map { it.firstOptional() }
            .firstOptional()
            .flatMapCompletable(UpdateUserProfileCompletableMapper(this, editUserProfileModel))
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The parentStatus value is sent to the API and also handed to the consumer that saves the
     * result.
     */
    override fun requestSubProfilesCompletable(userId: Long, parentStatus: UserProfileModel.ParentStatus): Completable {
        return apiHelper.getSubProfilesRx(userId, parentStatus.value)
            .doOnSuccess(RequestSubProfilesCompletableConsumer(this, userId, parentStatus))
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The suspending counterpart of requestSubProfilesCompletable. It runs requestSubProfilesBlock
     * on the IO dispatcher.
     */
    override suspend fun requestSubProfiles(userId: Long, parentStatus: UserProfileModel.ParentStatus) {
        withContext(Dispatchers.IO) {
            requestSubProfilesBlock(userId, parentStatus)
        }
    }

    /**
     * The action object is invoked directly. A null result becomes 0L, so callers receive 0
     * instead of null when no id comes back.
     */
    override suspend fun createSubProfile(userId: Long, subProfileRequest: CreateSubProfileRequest): Long = withContext(Dispatchers.IO) {
        CreateSubProfileAction(this@UserProfileSubDataManagerImpl, userId, subProfileRequest)() ?: 0L
    }

    override suspend fun updateSubProfile(
        userId: Long,
        subProfileId: Long,
        subProfileRequest: UpdateSubProfileRequest
    ) {
        withContext(Dispatchers.IO) {
            updateSubProfileBlock(userId, subProfileId, subProfileRequest)
        }
    }

    /**
     * blockingGet holds an IO thread until the upload Single finishes. An error from the Single is
     * thrown from blockingGet into the coroutine.
     */
    override suspend fun uploadPicture(userId: Long, pictureUri: String): String {
        return withContext(Dispatchers.IO) {
            apiHelper.uploadPicture(userId, pictureUri).blockingGet()
        }
    }

    /**
     * The DAO Flow is returned as is, with no mapping, filtering or dispatcher change.
     */
    override fun getUserSubProfilesFlow(userId: Long, parentStatus: UserProfileModel.ParentStatus): Flow<List<UserProfileModel>> {
        return databaseHelper
            .appDatabase
            .userSubProfileDao
            .getUserSubProfiles(userId, parentStatus.value)
    }

    /**
     * This is the Rx counterpart of getUserSubProfilesFlow. It reads the same DAO by userId and
     * parentStatus.value, then maps the rows to data models.
     */
    override fun observeUserSubProfiles(userId: Long, parentStatus: UserProfileModel.ParentStatus): Observable<List<UserProfileDataModel>> {
        return databaseHelper
            .appDatabase
            .userSubProfileDao
            .observeUserSubProfiles(userId, parentStatus.value)
            .toObservable()
            .map { profiles -> profiles.map { UserProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Waits on the IO dispatcher until loadParticipationConsentRequirements returns. The results
     * are read back through the Flow or the Observable below.
     */
    override suspend fun requestParticipationConsentRequirementsSuspend(
        userId: Long,
        providerId: Long
    ) {
        withContext(Dispatchers.IO) {
            loadParticipationConsentRequirements(userId, providerId)
        }
    }

    /**
     * The key is built as getKey(providerId, userId), with the provider first.
     * observeParticipationConsentRequirements uses the same order, so both read the same record.
     */
    override fun getParticipationConsentRequirementsFlow(
        userId: Long,
        providerId: Long
    ): Flow<ParticipationConsentRequirementsModel> {
        return databaseHelper.getParticipationConsentRequirementsFlow(ParticipationConsentRequirementsModel.getKey(providerId, userId)).filterNotNull()
    }

    override fun observeParticipationConsentRequirements(
        userId: Long,
        providerId: Long
    ): Observable<Optional<ParticipationConsentRequirementsDataModel>> {
        // An empty Optional from the database stays empty after mapping, and a present value is
        // wrapped in the data model.
        return databaseHelper
            .observeParticipationConsentRequirements(ParticipationConsentRequirementsModel.getKey(providerId, userId))
            .map { requirements -> requirements.map { ParticipationConsentRequirementsDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }
}
