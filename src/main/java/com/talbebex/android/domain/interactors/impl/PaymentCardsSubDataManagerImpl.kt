/*
 * Links the user's payment cards on the server with the local database, and asks the server for
 * Stripe setup and payment intents. Calls that fetch or change cards write the result into the
 * database, and reads come only from the database, mapped to PaymentCardDataModel. Every server
 * call sends the current login user id. Rx chains map errors through errorMapper, run on the API
 * or DB executor and deliver results on the UI executor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.dto.StripePaymentIntentDto
import com.talbebex.android.data.api.dto.StripeSetupIntentDto
import com.talbebex.android.data.api.request.CreatePaymentCardRequest
import com.talbebex.android.data.api.request.StripePaymentIntentRequest
import com.talbebex.android.data.api.request.StripeSetupIntentRequest
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.PaymentCardsSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentCardsSubDataManagerImpl(
    val stripeApiToken: String,
    val databaseHelper: DatabaseHelper,
    val temporaryPaymentCardsDao: TemporaryPaymentCardsHelper,
    val apiHelper: ApiHelper,
    val saveEntityHelper: SaveEntityHelper,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val threadsExecutors: ThreadsExecutors,
    val errorMapper : ErrorMapper,
) : BaseDataManager(), PaymentCardsSubDataManager {

    /**
     * Completes once the fetched cards are saved in one transaction, so callers read the new list
     * through observePaymentCards rather than from this call.
     */
    override fun requestPaymentCards(): Completable {
        return apiHelper.getPaymentMethodCards(currentLoginUserProvider.getLoginUserId())
            .doOnSuccess { list ->
                saveEntityHelper.saveListInTransaction(list,
                    { saveEntityHelper.saveCard(it) },
                    {
                        // Predicate passed as the third argument of saveListInTransaction; it only
                        // tests whether the value is non-empty.
                        it.isNotEmpty()
                    })
            }.ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observePaymentCards(): Observable<List<PaymentCardDataModel>> {
        // Emits the mapped list again each time the database observable emits, with mapping done
        // on the DB executor.
        return databaseHelper.observePaymentCards()
            .map { dbList ->
                dbList.map { dbModel -> PaymentCardDataModel(dbModel) }
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    override fun getPaymentCard(paymentMethodId: String): Single<Optional<PaymentCardDataModel>> {
        // Optional.map keeps a missing card as an empty Optional, so the Single succeeds whether
        // or not the id is stored.
        return databaseHelper.getPaymentCard(paymentMethodId).map {
            it.map { model -> PaymentCardDataModel(model) }
        }.scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Reads the stored card first because the delete request needs its paymentProvider; with no
     * stored card the provider argument falls back to orEmpty().
     */
    override fun deletePaymentCard(paymentMethodId: String): Completable {
        return databaseHelper
            .getPaymentCard(paymentMethodId)
            .flatMap { optional ->
                apiHelper.deletePaymentMethodCard(
                    currentLoginUserProvider.getLoginUserId(),
                    optional.ifNull?.paymentProvider.orEmpty(),
                    paymentMethodId
                )
            }
            .checkResponseOnError()
            .doOnSuccess {
                // Runs only after checkResponseOnError lets the response through, so the local row
                // is removed only once the server delete passes that check.
                databaseHelper.deletePaymentCard(paymentMethodId)
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * The server creates the card from the Stripe payment method id, and the returned card is
     * saved so observePaymentCards picks it up.
     */
    override fun createPaymentCard(paymentMethodId: String): Completable {
        return apiHelper
            .createPaymentMethodCard(
                currentLoginUserProvider.getLoginUserId(), CreatePaymentCardRequest(paymentMethodId)
            )
            .doOnSuccess { cardDto ->
                saveEntityHelper.saveCard(cardDto)
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun generateStripeSetupIntent(params: StripeSetupIntentRequest?): Single<StripeSetupIntentDto> {
        // A null params argument is replaced by a default StripeSetupIntentRequest.
        return apiHelper.generateStripeSetupIntent(currentLoginUserProvider.getLoginUserId(), params ?: StripeSetupIntentRequest())
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun generateStripePaymentIntent(params: StripePaymentIntentRequest): Single<StripePaymentIntentDto> {
        return apiHelper.generateStripePaymentIntent(currentLoginUserProvider.getLoginUserId(), params)
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /**
     * Coroutine form of generateStripePaymentIntent that runs the request on Dispatchers.IO
     * through BaseDataManager.apiCall with errorMapper.
     */
    override suspend fun generateStripePaymentIntentSuspend(params: StripePaymentIntentRequest): StripePaymentIntentDto {
        return withContext(Dispatchers.IO) {
            apiCall(errorMapper, true) {
                apiHelper.generateStripePaymentIntentSuspend(
                    currentLoginUserProvider.getLoginUserId(),
                    params
                )
            }!!
        }
    }

}
