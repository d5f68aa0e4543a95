/*
 * Provides provider data to the app in two ways: reads from the local database, mapped into data
 * models, and network requests whose results are written back to the database. Reads are RxJava
 * Observables or Kotlin Flows sourced from databaseHelper. Writes follow apiHelper, then a save
 * through saveEntityHelper or a consumer or loader object. Those objects receive this manager
 * itself, so they reach its public helper fields. Most operations have an Rx variant and a suspend
 * variant; the suspend ones switch to Dispatchers.IO. A full profile refresh loads the provider,
 * then its network, then its trainers, in that order.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.toOptional
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.mapApi
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.api.IfModifiedHeader
import com.talbebex.android.data.api.request.CreateProviderCustomerRequest
import com.talbebex.android.data.api.request.CreateProviderExternalUserRequest
import com.talbebex.android.data.api.request.ProviderReportRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.inSingle
import com.talbebex.android.data.db.transaction
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel
import com.talbebex.android.domain.data_models.DiscountCodeValidFor
import com.talbebex.android.domain.data_models.ExternalUserDataModel
import com.talbebex.android.domain.data_models.TalbebexCancellationPolicyDataModel
import com.talbebex.android.domain.data_models.PackageBandNameDataModel
import com.talbebex.android.domain.data_models.ParticipationConsentRequirementsDataModel
import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.ProviderProfileSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.provider.ProviderExternalLinkModel
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserProviderModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ProviderProfileSubDataManagerImpl(
    val cacheHelper: CacheHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val threadsExecutors: ThreadsExecutors,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val saveEntityHelper: SaveEntityHelper,
    val errorMapper: ErrorMapper
) : BaseDataManager(), ProviderProfileSubDataManager {

    /**
     * return the provider profile
     */
    override fun observeProviderProfile(providerId: Long): Observable<Optional<ProviderProfileDataModel>> {
        // The lambda supplies the database-backed stream that cacheHelper observes for this id and
        // model type.
        return cacheHelper.observeDataModel(providerId, ProviderProfileDataModel::class) {
            // observeProvider emits a list, so the first row is wrapped, and an empty list becomes
            // an empty Optional rather than an error.
            databaseHelper.observeProvider(providerId)
                .map { it.firstOrNull()?.let { provider -> ProviderProfileDataModel(provider) }.toOptional() }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
        }
    }

    /**
     * load and save the provider to database
     */
    override fun requestProviderProfile(providerId: Long): Completable {
        // The stored row is read inside inSingle and wrapped in Optional, so a missing provider
        // does not fail the chain. Its ifModifiedTime, or null when there is no row, becomes the
        // IfModifiedHeader for the request.
        val request = databaseHelper.inSingle { getProvider(providerId).toOptional() }
            .flatMap { storedProvider ->
                apiHelper.getProvider(
                    providerId,
                    IfModifiedHeader(storedProvider.ifNull?.ifModifiedTime)
                )
            }

        // The save happens before the network load starts, so a failing provider request or save
        // skips both the network and the trainers. observeOn moves the continuation onto the api
        // scheduler, so the trainers load is subscribed there. A single handleErrors at the end
        // maps errors from all three steps.
        return request.mapApi { saveEntityHelper.saveProvider(it) }
            .flatMapCompletable {
                // load and save provider network
                loadAndSaveProviderNetwork(providerId)
            }
            .observeOn(threadsExecutors.api.scheduler)
            .andThen(loadAndSaveProviderTrainers(providerId))
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Suspend counterpart of requestProviderProfile. When apiCall yields null the save is skipped,
     * but the network and trainer requests still run. They run one after the other, not in
     * parallel.
     */
    override suspend fun requestProviderProfileSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            val provider = databaseHelper.getProvider(providerId)
            val ifModifiedHeader = IfModifiedHeader(provider?.ifModifiedTime)
            // The header carries the stored ifModifiedTime, or null when the provider is not in
            // the database yet.
            apiCall(errorMapper, true) { apiHelper.getProviderSuspend(providerId, ifModifiedHeader) }
                ?.let { saveEntityHelper.saveProvider(it) }

            // load and save provider network, then its trainers
            requestProviderNetworkSuspend(providerId)
            requestProviderTrainersSuspend(providerId)
        }
    }

    /**
     * map is used only for its save side effect; the saved result is dropped by ignoreElement, so
     * callers observe only completion or error.
     */
    override fun requestParticipationConsentRequirements(providerId: Long): Completable {
        return apiHelper.getParticipationConsentRequirements(providerId)
            .map {
                saveEntityHelper.saveParticipationConsentRequirements(providerId, it)
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The loading logic lives in ParticipationConsentRequirementsLoader, which works through this
     * manager's fields.
     */
    override suspend fun requestParticipationConsentRequirementsSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            ParticipationConsentRequirementsLoader(this@ProviderProfileSubDataManagerImpl, providerId).load()
        }
    }

    override fun observeParticipationConsentRequirements(providerId: Long): Observable<Optional<ParticipationConsentRequirementsDataModel>> {
        // Requirements are stored under a key derived from the provider id, so lookups must use
        // getKey rather than the raw id. A null row maps to an empty Optional.
        return databaseHelper.observeParticipationConsentRequirements(ParticipationConsentRequirementsModel.getKey(providerId))
            .map { it.ifNull?.let { requirements -> ParticipationConsentRequirementsDataModel(requirements) }.toOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun unFollowProvider(providerId: Long): Completable {
        // checkResponseOnError comes before doOnSuccess, so a response it turns into an error
        // never reaches the local delete. The user-provider row is removed only after the server
        // call passed that check.
        return apiHelper.unFollowProvider(providerId)
            .checkResponseOnError()
            .doOnSuccess {
                databaseHelper.deleteUserProvider(currentLoginUserProvider.loginUserId, providerId)
            }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeUserProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>> {
        // Each emission is re-mapped and sorted by name, so the list order does not depend on
        // database order.
        return databaseHelper.observeUserProviders(userProfileId)
            .map { providers -> providers.map { ProviderProfileDataModel(it) }.sortedBy { it.name } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeTrainerProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>> {
        // switchMap drops the previous provider query whenever the admin link list changes, so
        // only providers for the latest links are emitted. The order comes from
        // observerProvidersById and is not sorted.
        return databaseHelper.observeAdminProviders(userProfileId)
            .switchMap { providers ->
                databaseHelper.observerProvidersById(providers.map { it.providerId })
            }
            .map { providers -> providers.map { ProviderProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun getAdminProvidersFlow(userProfileId: Long): Flow<List<UserAdminProviderModel>> {
        // Returned without scheduling; the collector's context decides where the query runs.
        return databaseHelper.getAdminProvidersFlow(userProfileId)
    }

    override fun observeUserIsAdminOfProvider(userProfileId: Long, providerId: Long): Observable<Boolean> {
        // Emits true while an admin link row for this user and provider exists, and false
        // otherwise, re-evaluated on each database emission.
        return databaseHelper.observeAdminProvider(userProfileId, providerId)
            .map { it.isPresent() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeInstructorProviders(userProfileId: Long): Observable<List<ProviderProfileDataModel>> {
        // Same shape as observeTrainerProviders, but the provider ids come from the instructor
        // links.
        return databaseHelper.observeInstructorProviders(userProfileId)
            .switchMap { providers ->
                databaseHelper.observerProvidersById(providers.map { it.providerId })
            }
            .map { providers -> providers.map { ProviderProfileDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeExternalProviderUsers(providerId: Long): Observable<List<ExternalUserDataModel>> {
        return databaseHelper.observeProviderExternalUsers(providerId)
            .map { users -> users.map { ExternalUserDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun observeExternalUser(userId: Long): Observable<Optional<ExternalUserDataModel>> {
        // Only the first row is used; an empty result becomes an empty Optional.
        return databaseHelper.observeExternalUser(userId)
            .map { it.firstOrNull()?.let { user -> ExternalUserDataModel(user) }.toOptional() }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun createNewExternalUser(
        providerId: Long,
        fName: String,
        lName: String,
        email: String?
    ): Single<ExternalUserDataModel> {
        // The save returns the stored id, which is then used to reload the row from the database.
        // The caller therefore gets the persisted form rather than the raw response.
        // requireNotNull throws when the reload finds nothing, and that error goes through
        // handleErrors.
        return apiHelper.createNewExternalUser(
            providerId,
            CreateProviderExternalUserRequest(email, fName, lName, null)
        ).map {
            // save external user
            saveEntityHelper.saveProviderExternalUser(it)
        }.flatMap { savedId ->
            // try to load saved external user
            databaseHelper.getProviderExternalUserById(providerId, savedId).toOptional().toSingle()
        }.map { requireNotNull(it.ifNull) }
            .map { ExternalUserDataModel(it) }
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeTalbebexCancellationPolicy(): Observable<List<TalbebexCancellationPolicyDataModel>> {
        // Unlike the other observe methods, errors here are mapped through errorMapper before
        // scheduling.
        return databaseHelper.observeTalbebexCancellationPolicyModel()
            .map { policies -> policies.map { TalbebexCancellationPolicyDataModel(it) } }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestTalbebexCancellationPolicy(): Completable {
        // The consumer saves the list inside doOnSuccess, so an exception it throws turns into an
        // error of this Completable.
        return apiHelper.getCancellationList()
            .doOnSuccess(CancellationPolicyConsumer(this))
            .handleErrors(errorMapper)
            .ignoreElement()
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun requestProviderPackageBandNames(providerId: Long): Completable {
        // Band names are saved per provider by the consumer before completion is signalled.
        return apiHelper.getPackageBands(providerId)
            .doOnSuccess(ProviderPackageBandNamesConsumer(this, providerId))
            .handleErrors(errorMapper)
            .ignoreElement()
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeProviderPackageBandNames(providerId: Long): Observable<List<PackageBandNameDataModel>> {
        return databaseHelper.observePackageBandModel(providerId)
            .map { bands -> bands.map { PackageBandNameDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun requestProviderExternalLinks(providerId: Long): Completable {
        // Links are saved by ProviderExternalLinksConsumer keyed by providerId; the response value
        // itself is discarded.
        return apiHelper.getProviderExternalLinks(providerId)
            .doOnSuccess(ProviderExternalLinksConsumer(this, providerId))
            .handleErrors(errorMapper)
            .ignoreElement()
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeProviderExternalLinks(providerId: Long): Observable<List<ProviderExternalLinkDataModel>> {
        return databaseHelper.observeProviderExternalLinks(providerId)
            .map { links -> links.map { ProviderExternalLinkDataModel(it) } }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun getProviderExternalLinksFlow(providerId: Long): Flow<List<ProviderExternalLinkModel>> {
        // Passed straight through; no mapping to data models, unlike observeProviderExternalLinks.
        return databaseHelper.getProviderExternalLinksFlow(providerId)
    }

    override fun loadProviderImageUrl(providerId: Long, imageId: String): Single<String> {
        // The result is the URL of the request behind the raw OkHttp response, which after
        // redirects is the final one. For example, an image endpoint that redirects to a storage
        // URL yields that storage URL, and the body is never read.
        return apiHelper.loadProviderImageUrl(providerId, imageId)
            .checkResponseOnError()
            .map { it.raw().request.url.toString() }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun followProviders(providerId: List<Long>): Completable {
        // flatMapSingle runs the follow calls concurrently and toList waits for all of them, so
        // any one failure fails the whole Completable. An empty list completes without any call.
        // No user-provider rows are written here.
        return Observable.fromIterable(providerId)
            .flatMapSingle {
                apiHelper.followProvider(it)
            }
            .toList()
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun followProvider(providerId: Long): Completable {
        // The local link row is inserted only after checkResponseOnError lets the response
        // through.
        return apiHelper.followProvider(providerId)
            .checkResponseOnError()
            .doOnSuccess {
                databaseHelper.insert(
                    UserProviderModel(currentLoginUserProvider.loginUserId, providerId)
                )
            }.ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override suspend fun followProviderSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            // The insert runs only if this call returns without throwing.
            apiHelper.followProviderSuspend(providerId)
            databaseHelper.insert(UserProviderModel(currentLoginUserProvider.loginUserId, providerId))
        }
    }

    override suspend fun unFollowProviderSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            // The local row is deleted only if this call returns without throwing.
            apiHelper.unFollowProviderSuspend(providerId)
            databaseHelper.deleteUserProvider(currentLoginUserProvider.loginUserId, providerId)
        }
    }

    override fun reportProvider(providerId: Long, reasons: List<String>): Completable {
        // The report is sent with the current login user id and the reasons list as given.
        return apiHelper.reportProvider(
            ProviderReportRequest(
                currentLoginUserProvider.loginUserId,
                providerId,
                reasons
            )
        ).checkResponseOnError()
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun requestProviderTrainers(providerId: Long): Completable {
        // Adds scheduling to the private loader; requestProviderProfile reuses that loader
        // unscheduled inside its own chain.
        return loadAndSaveProviderTrainers(providerId)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun requestProviderCustomers(providerId: Long): Completable {
        return loadAndSaveProviderCustomers(providerId)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override suspend fun requestProviderCustomersSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            // The request object is invoked through its invoke operator and reaches the helpers
            // through this manager.
            ProviderCustomersSuspendRequest(this@ProviderProfileSubDataManagerImpl, providerId)()
        }
    }

    /**
     * Saves the created customer record and returns its id, or null when the server sent none.
     */
    override suspend fun createProviderCustomer(
        providerId: Long,
        customerCreateRequest: CreateProviderCustomerRequest
    ) = withContext(Dispatchers.IO) {
        // The inferred return type is whatever saveCustomerRecord returns, made nullable by the
        // safe call.
        apiCall(errorMapper, true) { apiHelper.createProviderCustomerSuspend(providerId, customerCreateRequest) }
            ?.let { saveEntityHelper.saveCustomerRecord(it) }
    }

    /**
     * A refused invite fails through the error mapper; the returned customer record is stored.
     */
    override suspend fun sendInviteToClaimProviderCustomer(providerId: Long, customerId: Long, resend: Boolean) {
        withContext(Dispatchers.IO) {
            apiCall(errorMapper, true) {
                apiHelper.sendInviteToClaimProviderCustomerSuspend(providerId, customerId, resend)
            }?.let { saveEntityHelper.saveCustomerRecord(it) }
        }
    }

    override fun requestProviderFollowers(providerId: Long): Completable {
        // Followers come from the provider network endpoint, so this is the network load with
        // scheduling added.
        return loadAndSaveProviderNetwork(providerId).scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun requestMyProviderFollowers(): Completable {
        // first(emptyList()) takes only the current snapshot of followed providers and stops
        // observing. An empty snapshot completes without any requests.
        return databaseHelper.observeUserProviders(currentLoginUserProvider.loginUserId)
            .first(emptyList())
            .transaction(databaseHelper) { myProviders ->
                // get all the followers of each provider
                Observable.fromIterable(myProviders)
                    .flatMapCompletable { providerModel ->
                        // load provider network
                        loadAndSaveProviderNetwork(providerModel.id)
                    }
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun sendProviderParticipationQuestionnaireToEmail(providerId: Long, emailAddress: String): Completable {
        // The response is checked but otherwise discarded; only success or a mapped error reaches
        // the caller.
        return apiHelper.sendProviderParticipationQuestionnaireToEmail(providerId, emailAddress)
            .checkResponseOnError()
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun validateProviderDiscountCode(
        providerId: Long,
        discountCode: String,
        validFor: DiscountCodeValidFor,
        objectId: Long
    ): Single<DiscountCodeValidDataModel> {
        // validFor is sent as its value field. requireNotNull fails the Single when a checked
        // response has an empty body.
        return apiHelper.validateProviderDiscountCode(
            providerId,
            discountCode,
            validFor.value,
            objectId
        ).checkResponseOnError()
            .map { response ->
                DiscountCodeValidDataModel(requireNotNull(response.body()))
            }
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * load the provider network
     */
    internal fun loadAndSaveProviderNetwork(providerId: Long): Completable {
        // Not scheduled here; callers either add scheduleOn or run it inside an already scheduled
        // chain. It is internal so other code in the module can reuse it.
        return apiHelper.getProviderNetwork(providerId)
            .doOnSuccess(ProviderNetworkConsumer(this, providerId))
            .ignoreElement()
            .handleErrors(errorMapper)
    }

    override suspend fun requestProviderNetworkSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            // The request object reaches the helpers through this manager.
            ProviderNetworkSuspendRequest(this@ProviderProfileSubDataManagerImpl, providerId)()
        }
    }

    override suspend fun requestProviderTrainersSuspend(providerId: Long) {
        withContext(Dispatchers.IO) {
            // When apiCall yields null nothing is saved. Otherwise the same TrainersSaveConsumer
            // as the Rx path is called directly through accept.
            apiCall(errorMapper, true) { apiHelper.getProviderTrainersSuspend(providerId) }
                ?.let { TrainersSaveConsumer(this@ProviderProfileSubDataManagerImpl, providerId).accept(it) }
        }
    }

    /**
     * load and save the provider Trainers
     */
    private fun loadAndSaveProviderTrainers(providerId: Long): Completable {
        // The trainers are saved before completion is signalled, so a failing save fails the
        // Completable.
        return apiHelper.getProviderTrainers(providerId)
            .doOnSuccess(TrainersSaveConsumer(this, providerId))
            .ignoreElement()
            .handleErrors(errorMapper)
    }

    /**
     * load and save provider customers
     */
    private fun loadAndSaveProviderCustomers(providerId: Long): Completable {
        // Customers are saved by ProviderCustomersConsumer before completion is signalled; errors
        // are mapped but not scheduled here.
        return apiHelper.getProviderCustomers(providerId)
            .doOnSuccess(ProviderCustomersConsumer(this, providerId))
            .ignoreElement()
            .handleErrors(errorMapper)
    }

    override fun getUserProvidersFlow(userProfileId: Long): Flow<List<ProviderModel>> {
        // Returned unscheduled; the collector chooses the dispatcher.
        return databaseHelper.getUserProvidersFlow(userProfileId)
    }

    override fun getProviderFlow(providerId: Long): Flow<ProviderModel> {
        // Returned unscheduled, with no null filtering, unlike the requirements and location flows
        // below.
        return databaseHelper.getProviderFlow(providerId)
    }

    override fun getParticipationConsentRequirementsFlow(providerId: Long): Flow<ParticipationConsentRequirementsModel> {
        // filterNotNull drops emissions while no row exists, so collectors receive nothing until
        // the requirements are stored.
        return databaseHelper.getParticipationConsentRequirementsFlow(
            ParticipationConsentRequirementsModel.getKey(providerId)
        ).filterNotNull()
    }

    override fun getLocationFlow(objectId: Long, objectType: Int): Flow<LocationModel> {
        // Lookup is by object id and type together. Null emissions are filtered out, so a missing
        // location emits nothing rather than null.
        return databaseHelper.getLocationFlow(objectId, objectType).filterNotNull()
    }
}
