/*
 * Declares the local store's operations on providers and the records tied to them, in several call
 * styles. Inserts, lookups and deletes return directly, and one-shot searches return a Single.
 * Streams are offered as RxJava Observables or as Flows, with a suspend insert for coroutine code.
 * A single record that may be missing comes back as null, an Optional or a nullable Flow element,
 * depending on the style.
 */
package com.talbebex.android.data.db.helpers

import com.talbebex.android.base.callbacks.Optional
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

/**
 * Room reads and writes of providers, their admins, instructors, links and consent requirements.
 */
interface ProvidersDatabaseHelper {
    /**
     * The insert overloads are chosen by argument type: provider, admin link, user-provider link
     * or consent requirements.
     */
    fun insert(item: ProviderModel)

    fun insert(item: UserAdminProviderModel)

    fun insert(item: UserProviderModel)

    /**
     * Suspending twin of insert(UserProviderModel) for coroutine callers.
     */
    suspend fun insertSuspend(item: UserProviderModel)

    fun insert(item: ParticipationConsentRequirementsModel)

    /**
     * The result is nullable, so callers must handle a provider that is not stored.
     */
    fun getProvider(providerId: Long): ProviderModel?

    fun getParticipationConsentRequirements(providerId: Long): ParticipationConsentRequirementsModel?

    fun observeUserProviders(userId: Long): Observable<List<ProviderModel>>

    fun observeProviderTrainers(userId: Long): Observable<List<ProviderModel>>

    fun observerProvidersById(ids: List<Long>): Observable<List<ProviderModel>>

    /**
     * Emits a list even for one id, so callers take the provider out of the list.
     */
    fun observeProvider(providerId: Long): Observable<List<ProviderModel>>

    /**
     * A Single, so each search gives one result list and ends.
     */
    fun searchProvidersByNameAndCountryCode(query: String, countryCode: String): Single<List<ProviderModel>>

    fun searchProvidersByName(query: String): Single<List<ProviderModel>>

    fun getProviderSearch(): Single<List<ProviderModel>>

    fun deleteAdminProviders(userId: Long)

    /**
     * Optional wraps the admin record because RxJava 2 streams cannot emit null.
     */
    fun observeAdminProvider(userProfileId: Long, providerId: Long): Observable<Optional<UserAdminProviderModel>>

    fun deleteProviderInstructors(providerId: Long)

    fun deleteInstructorProviders(userId: Long)

    fun observeAdminProviders(userProfileId: Long): Observable<List<UserAdminProviderModel>>

    /**
     * Flow counterpart of observeAdminProviders.
     */
    fun getAdminProvidersFlow(userProfileId: Long): Flow<List<UserAdminProviderModel>>

    fun observeProviderInstructors(providerId: Long): Observable<List<ProviderInstructorModel>>

    fun observeInstructorProviders(userId: Long): Observable<List<ProviderInstructorModel>>

    fun deleteUserProviders(userId: Long)

    /**
     * Batch form of getUserProviders, taking several user ids in one call.
     */
    fun getUsersProviders(usersId: List<Long>): Single<List<UserProviderModel>>

    fun getUserProviders(userId: Long): Single<List<UserProviderModel>>

    fun observeProviderExternalLinks(providerId: Long): Observable<List<ProviderExternalLinkModel>>

    fun getProviderExternalLinksFlow(providerId: Long): Flow<List<ProviderExternalLinkModel>>

    /**
     * Looked up by a String key, whereas the direct getter takes a provider id. Optional stands in
     * for a missing record.
     */
    fun observeParticipationConsentRequirements(key: String): Observable<Optional<ParticipationConsentRequirementsModel>>

    fun observeProviderCustomers(providerId: Long): Observable<List<UserProfileModel>>

    fun observeProviderFollowersAndCustomers(providerId: Long, search: String?, excludeUserIds: List<Long>): Observable<List<UserProfileModel>>

    fun getUserProvidersFlow(userId: Long): Flow<List<ProviderModel>>

    /**
     * The Flow element is non-null, unlike the consent and location Flows below.
     */
    fun getProviderFlow(userId: Long): Flow<ProviderModel>

    fun getParticipationConsentRequirementsFlow(key: String): Flow<ParticipationConsentRequirementsModel?>

    fun getLocationFlow(objectId: Long, objectType: Int): Flow<LocationModel?>
}

