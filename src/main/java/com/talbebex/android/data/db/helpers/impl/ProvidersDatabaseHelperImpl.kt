/*
 * Routes provider-related reads and writes to the DAOs held by the injected AppDatabase. Inserts,
 * deletes and one-shot getters call straight through and run on the caller's thread, and Single
 * searches come back from the DAO unchanged. The observe methods adapt each DAO stream to an
 * RxJava Observable with toObservable. The Flow methods hand back the DAO's coroutine Flow as is.
 * Two observers wrap results in Optional through firstOptional, getProviderFlow drops null
 * emissions, and the only state kept is the appDatabase reference.
 */
package com.talbebex.android.data.db.helpers.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.data.db.helpers.ProvidersDatabaseHelper
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.ProviderInstructorModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserProviderModel

import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * appDatabase is public and is the sole state; each call reads the needed DAO from it at call
 * time, so nothing is cached between calls.
 */
class ProvidersDatabaseHelperImpl(
    val appDatabase: AppDatabase
) : ProvidersDatabaseHelper {

    override fun insert(item: ProviderModel) {
        appDatabase.providerDao.insert(item)
    }

    override fun insert(item: UserAdminProviderModel) {
        appDatabase.userAdminProviderDao.insert(item)
    }

    override fun insert(item: UserProviderModel) {
        appDatabase.userProviderDao.insert(item)
    }

    /**
     * This is the suspend twin of the UserProviderModel insert, callable from coroutines; the
     * plain insert above has no suspend modifier and runs in full on the caller's thread.
     */
    override suspend fun insertSuspend(item: UserProviderModel) {
        appDatabase.userProviderDao.insertSuspend(item)
    }

    override fun insert(item: ParticipationConsentRequirementsModel) {
        appDatabase.participationConsentRequirementsDao.insert(item)
    }

    /**
     * The DAO result is returned directly, so a missing provider comes back as null and the caller
     * must handle it.
     */
    override fun getProvider(providerId: Long): ProviderModel? {
        return appDatabase.providerDao.getProvider(providerId)
    }

    override fun getParticipationConsentRequirements(providerId: Long): ParticipationConsentRequirementsModel? {
        // Consent requirements are stored under a key derived from the provider id rather than the
        // raw id, so the id goes through getKey before the lookup.
        val key = ParticipationConsentRequirementsModel.getKey(providerId)
        return appDatabase.participationConsentRequirementsDao.getParticipationConsentRequirements(key)
    }

    override fun observeUserProviders(userId: Long): Observable<List<ProviderModel>> {
        // toObservable adapts the DAO's reactive result so that every observe method of this
        // helper hands callers the same RxJava Observable type.
        return appDatabase.providerDao.observeUserProviders(userId).toObservable()
    }

    override fun observeProviderTrainers(userId: Long): Observable<List<ProviderModel>> {
        return appDatabase.providerDao.observeProviderTrainers(userId).toObservable()
    }

    /**
     * The id list goes to the DAO unchanged; any filtering of empty or duplicate ids is left to
     * the query.
     */
    override fun observerProvidersById(ids: List<Long>): Observable<List<ProviderModel>> {
        return appDatabase.providerDao.observerProvidersById(ids).toObservable()
    }

    /**
     * A single id still yields a stream of lists, matching the DAO query; callers pick the element
     * themselves.
     */
    override fun observeProvider(providerId: Long): Observable<List<ProviderModel>> {
        return appDatabase.providerDao.observeProvider(providerId).toObservable()
    }

    /**
     * Single results from the DAO are returned exactly as given, with no conversion or scheduling
     * added here.
     */
    override fun searchProvidersByNameAndCountryCode(query: String, countryCode: String): Single<List<ProviderModel>> {
        return appDatabase.providerDao.searchProvidersByNameAndCountryCode(query, countryCode)
    }

    override fun searchProvidersByName(query: String): Single<List<ProviderModel>> {
        return appDatabase.providerDao.searchProvidersByName(query)
    }

    override fun getProviderSearch(): Single<List<ProviderModel>> {
        return appDatabase.providerSearchDao.getProviderSearch()
    }

    override fun deleteAdminProviders(userId: Long) {
        appDatabase.userAdminProviderDao.deleteAdminProviders(userId)
    }

    /**
     * Each DAO emission is passed through firstOptional before toObservable, so subscribers get an
     * Optional instead of the DAO's raw result.
     */
    override fun observeAdminProvider(userProfileId: Long, providerId: Long): Observable<Optional<UserAdminProviderModel>> {
        return appDatabase.userAdminProviderDao.observeAdminProvider(userProfileId, providerId)
            .map { it.firstOptional() }
            .toObservable()
    }

    override fun deleteProviderInstructors(providerId: Long) {
        appDatabase.providerInstructorDao.deleteProviderInstructors(providerId)
    }

    override fun deleteInstructorProviders(userId: Long) {
        appDatabase.providerInstructorDao.deleteInstructorProviders(userId)
    }

    override fun observeAdminProviders(userProfileId: Long): Observable<List<UserAdminProviderModel>> {
        return appDatabase.userAdminProviderDao.observeAdminProviders(userProfileId).toObservable()
    }

    /**
     * This is the Flow counterpart of observeAdminProviders on the same DAO, returned without
     * conversion.
     */
    override fun getAdminProvidersFlow(userProfileId: Long): Flow<List<UserAdminProviderModel>> {
        return appDatabase.userAdminProviderDao.getAdminProvidersFlow(userProfileId)
    }

    override fun observeProviderInstructors(providerId: Long): Observable<List<ProviderInstructorModel>> {
        return appDatabase.providerInstructorDao.observeProviderInstructors(providerId).toObservable()
    }

    override fun observeInstructorProviders(userId: Long): Observable<List<ProviderInstructorModel>> {
        return appDatabase.providerInstructorDao.observeInstructorProviders(userId).toObservable()
    }

    override fun deleteUserProviders(userId: Long) {
        appDatabase.userProviderDao.deleteUserProviders(userId)
    }

    override fun getUsersProviders(usersId: List<Long>): Single<List<UserProviderModel>> {
        return appDatabase.userProviderDao.getUsersProviders(usersId)
    }

    override fun getUserProviders(userId: Long): Single<List<UserProviderModel>> {
        return appDatabase.userProviderDao.getUserProviders(userId)
    }

    override fun observeProviderExternalLinks(providerId: Long): Observable<List<ProviderExternalLinkModel>> {
        return appDatabase.providerExternalLinkDao.observeProviderExternalLinks(providerId).toObservable()
    }

    override fun getProviderExternalLinksFlow(providerId: Long): Flow<List<ProviderExternalLinkModel>> {
        return appDatabase.providerExternalLinkDao.getProviderExternalLinksFlow(providerId)
    }

    /**
     * The key is used as given; to read the entry that getParticipationConsentRequirements looks
     * up, build it with ParticipationConsentRequirementsModel.getKey. Here firstOptional runs
     * after toObservable and in observeAdminProvider before it, and both orders give the same
     * emissions.
     */
    override fun observeParticipationConsentRequirements(key: String): Observable<Optional<ParticipationConsentRequirementsModel>> {
        return appDatabase.participationConsentRequirementsDao.observeParticipationConsentRequirements(key)
            .toObservable()
            .map { it.firstOptional() }
    }

    override fun observeProviderCustomers(providerId: Long): Observable<List<UserProfileModel>> {
        return appDatabase.userProfileDao.observeProviderCustomers(providerId).toObservable()
    }

    /**
     * search may be null and excludeUserIds may be empty; both reach the DAO unchanged, and the
     * query decides how they filter.
     */
    override fun observeProviderFollowersAndCustomers(
        providerId: Long,
        search: String?,
        excludeUserIds: List<Long>
    ): Observable<List<UserProfileModel>> {
        return appDatabase.userProfileDao.observeProviderFollowersAndCustomers(providerId, search, excludeUserIds).toObservable()
    }

    override fun getUserProvidersFlow(userId: Long): Flow<List<ProviderModel>> {
        return appDatabase.providerDao.getUserProvidersFlow(userId)
    }

    /**
     * The DAO emits null while no provider has that id; those emissions are dropped, so the
     * element type stays non-null.
     */
    override fun getProviderFlow(userId: Long): Flow<ProviderModel> {
        return appDatabase.providerDao.getProviderFlow(userId).filterNotNull()
    }

    /**
     * Unlike getProviderFlow, null elements are kept here, so collectors must handle a null value.
     */
    override fun getParticipationConsentRequirementsFlow(key: String): Flow<ParticipationConsentRequirementsModel?> {
        return appDatabase.participationConsentRequirementsDao.getParticipationConsentRequirementsFlow(key)
    }

    /**
     * objectId and objectType together select the location; null elements of the DAO Flow pass
     * through to collectors.
     */
    override fun getLocationFlow(objectId: Long, objectType: Int): Flow<LocationModel?> {
        return appDatabase.locationDao.getLocationFlow(objectId, objectType)
    }

}
