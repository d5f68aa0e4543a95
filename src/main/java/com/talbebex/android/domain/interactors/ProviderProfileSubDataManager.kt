/*
 * Gathers provider operations: profiles, external links, followers, trainers, customers, external
 * users, discount codes, participation consent and the cancellation policy. Reads come as
 * Observable streams, with single items wrapped in Optional, or as Flows of domain models. Request
 * and follow methods return Completable or suspend with no value, so any data they fetch reaches
 * callers only through the read methods. Many operations have both an RxJava form and a suspend
 * form, and the choice changes only how completion and errors are delivered.
 */
package com.talbebex.android.domain.interactors

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.data.api.request.CreateProviderCustomerRequest
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidFor
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.data_models.TalbebexCancellationPolicyDataModel
import com.talbebex.android.domain.data_models.PackageBandNameDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ProviderProfileSubDataManager {

    /**
     * Typed as a Boolean stream, so the answer for a user and provider pair arrives as plain true
     * or false values, with no Optional wrapper.
     */
    fun observeUserIsAdminOfProvider(userProfileId: Long, providerId: Long): Observable<Boolean>

    fun observeProviderProfile(providerId: Long): Observable<Optional<ProviderProfileDataModel>>
    fun requestProviderProfile(providerId: Long): Completable
    suspend fun requestProviderProfileSuspend(providerId: Long)

    fun observeProviderExternalLinks(providerId: Long): Observable<List<ProviderExternalLinkDataModel>>

    fun requestProviderExternalLinks(providerId: Long): Completable

    fun observeUserProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>>
    fun observeTrainerProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>>
    fun observeInstructorProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>>
    fun observeProviderPackageBandNames(providerId: Long): Observable<List<PackageBandNameDataModel>>
    fun requestProviderPackageBandNames(providerId: Long): Completable

    fun requestProviderFollowers(providerId: Long): Completable

    fun requestMyProviderFollowers(): Completable
    fun followProvider(providerId: Long): Completable
    suspend fun followProviderSuspend(providerId: Long)
    fun unFollowProvider(providerId: Long): Completable
    suspend fun unFollowProviderSuspend(providerId: Long)

    /**
     * Takes a List of provider ids under the parameter name providerId and completes once for the
     * whole list.
     */
    fun followProviders(providerId: List<Long>): Completable

    /**
     * Exists only in suspend form; this interface declares no Completable counterpart.
     */
    suspend fun requestProviderNetworkSuspend(providerId: Long)
    fun requestProviderTrainers(providerId: Long): Completable
    suspend fun requestProviderTrainersSuspend(providerId: Long)

    fun requestProviderCustomers(providerId: Long): Completable
    suspend fun requestProviderCustomersSuspend(providerId: Long)
    /**
     * Returns a nullable Long, so callers must handle a null result.
     */
    suspend fun createProviderCustomer(providerId: Long, customerCreateRequest: CreateProviderCustomerRequest): Long?

    suspend fun sendInviteToClaimProviderCustomer(providerId: Long, customerId: Long, resend: Boolean)

    fun observeExternalUser(userId: Long): Observable<Optional<ExternalUserDataModel>>
    fun observeExternalProviderUsers(providerId: Long): Observable<List<ExternalUserDataModel>>
    /**
     * Unlike the other writes, this yields the resulting ExternalUserDataModel through a Single.
     * email is nullable, while both names are required.
     */
    fun createNewExternalUser(providerId: Long, fName: String, lName: String, email: String?): Single<ExternalUserDataModel>

    fun getUserProvidersFlow(userProfileId: Long): Flow<List<ProviderModel>>

    fun getAdminProvidersFlow(userProfileId: Long): Flow<List<UserAdminProviderModel>>

    /**
     * objectType is a plain Int, so any value compiles. The flow emits LocationModel values
     * without an Optional wrapper.
     */
    fun getLocationFlow(objectId: Long, objectType: Int): Flow<LocationModel>

    /**
     * Checks the code against a DiscountCodeValidFor value and an objectId, and returns one
     * DiscountCodeValidDataModel or an error through a Single.
     */
    fun validateProviderDiscountCode(providerId: Long, discountCode: String, validFor: DiscountCodeValidFor, objectId: Long): Single<DiscountCodeValidDataModel>

    fun observeParticipationConsentRequirements(providerId: Long): Observable<Optional<ParticipationConsentRequirementsDataModel>>

    fun reportProvider(providerId: Long, reasons: List<String>): Completable

    fun requestParticipationConsentRequirements(providerId: Long): Completable

    /**
     * Consent requirements come in four forms here: an Optional stream, a Completable request,
     * this suspend request, and the Flow of domain models below.
     */
    suspend fun requestParticipationConsentRequirementsSuspend(providerId: Long)

    fun getParticipationConsentRequirementsFlow(providerId: Long): Flow<ParticipationConsentRequirementsModel>

    /**
     * Returns the image URL once, as a String, through a Single.
     */
    fun loadProviderImageUrl(providerId: Long, imageId: String): Single<String>

    fun getProviderExternalLinksFlow(providerId: Long): Flow<List<ProviderExternalLinkModel>>

    fun getProviderFlow(providerId: Long): Flow<ProviderModel>

    fun sendProviderParticipationQuestionnaireToEmail(providerId: Long, emailAddress: String): Completable

    /**
     * Takes no provider id, unlike the surrounding methods; the matching refresh is
     * requestTalbebexCancellationPolicy.
     */
    fun observeTalbebexCancellationPolicy(): Observable<List<TalbebexCancellationPolicyDataModel>>

    fun requestTalbebexCancellationPolicy(): Completable
}
