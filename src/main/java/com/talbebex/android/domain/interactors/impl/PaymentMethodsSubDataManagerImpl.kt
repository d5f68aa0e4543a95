/*
 * Refreshes and observes a user's payment methods. The refresh fetches the user's cards and
 * package purchases from the API and writes both to the database. The observer reads one package's
 * accepted payment options from the database and merges them with saved and temporary cards into a
 * list that updates live. Both methods run on the executors' pools and deliver results on the UI
 * executor.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.data_models.PaymentCardDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.PaymentMethodsSubDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.PaymentOption
import io.reactivex.Completable
import io.reactivex.Observable

class PaymentMethodsSubDataManagerImpl(
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val saveEntityHelper: SaveEntityHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors
): PaymentMethodsSubDataManager
{
    // Fetches cards first, then package purchases; a failure in either step stops the chain, and
    // nothing is emitted on success.
    override fun requestAllPaymentMethods(): Completable
    {
        // Cards are saved before the purchases request is made. For purchases, the beforeSaving
        // callback deletes all of this user's stored packages, so the saved set replaces the old
        // one.
        return apiHelper.getPaymentMethodCards(currentLoginUserProvider.getLoginUserId())
            .doOnSuccess { cards ->
                saveEntityHelper.saveListInTransaction(cards, { saveEntityHelper.saveCard(it) }, { it.isNotEmpty() })
            }
            .flatMap { apiHelper.getUserPackagePurchases(currentLoginUserProvider.getLoginUserId()) }
            .doOnSuccess { userPackages ->
                saveEntityHelper.saveListInTransaction(
                    items = userPackages,
                    saveSingle = { savePackagePurchase(it) },
                    beforeSaving = { _, _ -> databaseHelper.deleteAllUserPackages(currentLoginUserProvider.getLoginUserId()) }
                )
            }
            .ignoreElement()
            .handleErrors(errorMapper, true)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeAvailablePaymentMethodsForPackage(providerId: Long, packageId: Long, packageType: String): Observable<List<PaymentMethodDataModel>>
    {
        // The package type string chooses the source. Any other value throws at call time, before
        // an Observable is returned. A membership with null options counts as an empty list.
        return when(packageType)
        {
            "pass" -> databaseHelper.observePassPackageById(packageId)
                .filterOutOptional()
                .map { it.paymentOptionsList }

            "membership" -> databaseHelper.observePackageMembershipPurchaseStatus(packageId)
                .filterOutOptional()
                .map { it.paymentOptions?.list.orEmpty() }

            "bundle" -> databaseHelper.observeBundlePackageById(packageId)
                .filterOutOptional()
                .map { it.paymentOptionsList }

            else -> throw RuntimeException("Unexpected value")
        }
            .let {
                // combineLatest waits until all three sources have emitted once, then emits again
                // whenever any of them changes.
                Observable.combineLatest(
                    it,
                    databaseHelper.observePaymentCards().map { it.map { PaymentCardDataModel(it) } },
                    temporaryPaymentCardsHelper.observeTemporaryPaymentCards())
                { allPaymentOptions, cards, temporaryCards ->
                    mutableListOf<PaymentMethodDataModel>().let { listToReturn ->
                        // Cards are offered only when the package accepts Stripe payments
                        if(allPaymentOptions.contains(PaymentOption.STRIPE.value))
                        {
                            // Temporary cards come before saved ones. For example, options that
                            // include Stripe plus one temporary card and two saved cards give
                            // three entries, with the temporary card first.
                            temporaryCards.mapTo(listToReturn) { PaymentMethodDataModel(it) }
                            cards.mapTo(listToReturn) { PaymentMethodDataModel(it) }
                        }

                        // If the options lack Stripe, the result is an empty list.
                        listToReturn.toList()
                    }
                }
            }
            .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }
}
