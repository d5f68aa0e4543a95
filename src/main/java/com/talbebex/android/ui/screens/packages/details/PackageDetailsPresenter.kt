/*
 * Presenter for a package details screen. On creation it requests the package, then while a view
 * is attached it combines the package stream with the user's purchase of that package. From that
 * combined stream it pushes the package, provider, owner, auto-renew and buy-button state to the
 * view state. The latest package and purchase are cached in two fields so the click handlers can
 * read them. After a successful booking it either closes the screen or waits for a live purchase
 * and rebuilds all attached subscriptions around it.
 */
package com.talbebex.android.ui.screens.packages.details

import android.app.Activity
import android.content.Intent

import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.toObservable
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePassDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.data_models.PurchasePackageDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.popups.DefaultPopupPreviewLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

/**
 * The launcher supplies the provider, package, type, purchase and booked-event ids used by every
 * request below, and its purchaseId is rewritten after a booking.
 */
@InjectViewState
class PackageDetailsPresenter(val previewLauncher: PackageDetailsPreviewLauncher) :
    BasePresenter<PackageDetailsView>() {

    /**
     * Written only by the combiner in observeViewAttachedData, so it stays null until both streams
     * have emitted once.
     */
    var packageDataModel: PackageDataModel? = null
    var packagePurchaseDataModel: PurchasePackageDataModel? = null

    init {
        // Fetched progress is cleared only once a provider emits inside the attached subscription.
        viewState.showFetchedProgress(true)
        // The fetched package is not read here; it reaches the view through the observePackage
        // streams subscribed on attach.
        bindSubscribe(dataManager
            .requestPackage(previewLauncher.providerId, previewLauncher.packageId, previewLauncher.packageType)
        )
    }

    override fun attachView(view: PackageDetailsView?) {
        super.attachView(view)
        // Attached streams are rebuilt on every attach, so a reattached view gets fresh bindings.
        observeViewAttachedData()
    }

    fun onBuyClicked() {
        viewState.showBookingScreen(
            PackagePurchaseLauncher(previewLauncher.packageId, previewLauncher.packageType, previewLauncher.providerId, previewLauncher.futureBookedEventId),
            REQUEST_BOOKING
        )
    }

    /**
     * With no purchase cached this does nothing; a failed change sets the switch back to !checked
     * so the UI matches the server state.
     */
    fun onAutoRenewChecked(checked: Boolean) {
        packagePurchaseDataModel?.let {
            val completable = dataManager
                .changeAutoRenew(dataManager.currentLoginUserId, it.id, checked)
                .doOnError { viewState.showAutoRenewChecked(!checked) }

            bindSubscribe(completable)
        }
    }

    fun onAvailableSessionsClicked() {
        viewState.showAvailableSessionsScreen(
            PackageCalendarEventsPreviewLauncher(previewLauncher.providerId, previewLauncher.packageId, previewLauncher.packageType)
        )
    }

    fun onAvailableOnDemandObjectsClicked() {
        viewState.showAvailableOnDemandObjectsScreen(
            PackageOnDemandObjectsLauncher(previewLauncher.providerId, previewLauncher.packageType, previewLauncher.packageId)
        )
    }

    private fun observeViewAttachedData() {
        // A known purchaseId observes that exact purchase, otherwise the current user's purchase
        // of this package and type is observed.
        val observable = previewLauncher.purchaseId?.let {
            dataManager.observePurchasePackage(it)
        } ?: dataManager.observePurchasePackage(dataManager.currentLoginUserId, previewLauncher.packageId, previewLauncher.packageType)

        // combineLatest waits until both streams have emitted, then re-runs on each new value from
        // either, refreshing the cached fields before doOnNext reads them.
        val combinedObservable = Observable.combineLatest(
            dataManager.observePackage(previewLauncher.packageId, previewLauncher.packageType).filterOutOptional(),
            observable,
            BiFunction { pp: PackageDataModel, p: Optional<PurchasePackageDataModel> ->
                packageDataModel = pp
                packagePurchaseDataModel = p.ifNull
                return@BiFunction pp
            }
        )

        bindAttachedSubscribe(combinedObservable.doOnNext {
            viewState.showProgress(false)
            viewState.showPackage(it)
            viewState.showAvailableSessions(it.validForSessions)
            showAutoRenew(it, packagePurchaseDataModel)

            val subProvider = it.provider.doIfPresent { provider ->
                viewState.showFetchedProgress(false)
                viewState.showProvider(provider)
                viewState.showPurchaseRemaining(provider, it, packagePurchaseDataModel)
                showBuyButton(provider, it, packagePurchaseDataModel)
            }

            bindAttachedSubscribe(subProvider, tag = "provider")

            // When there is no purchase or it has no owner profile stream, the owner is cleared
            // with null.
            packagePurchaseDataModel?.ownerProfile?.doOnNext { o ->
                val profile: UserProfileDataModel? = o.ifNull
                viewState.showOwner(profile)
            }?.let { subOwner ->
                bindAttachedSubscribe(subOwner, tag = "owner")

            } ?: run {
                viewState.showOwner(null)
            }
        })

        // Shows on-demand objects only when the feature flag is on and the package allows them;
        // flag false gives false whatever the package says.
        val isOnDemandAvailableObservable = Observable.combineLatest(
            dataManager.observePackage(previewLauncher.packageId, previewLauncher.packageType).filterOutOptional(),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.ON_DEMAND_OBJECTS_CAPABILITY),
            BiFunction { packageDataModel: PackageDataModel, flag: Boolean -> if (flag) packageDataModel.validForOnDemandObjects else false }
        )
            .doOnNext(viewState::showAvailableOnDemandObjects)

        bindAttachedSubscribe(isOnDemandAvailableObservable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BOOKING && resultCode == Activity.RESULT_OK) {
            // A non-zero futureBookedEventId means the booking targeted a specific event, so the
            // screen closes instead of reloading.
            if (previewLauncher.futureBookedEventId != 0L) {
                viewState.closePackagesScreenWithSuccess()
                return
            }

            viewState.showProgress(true)
            val oneTimeSubscribe =
                dataManager.observePackage(previewLauncher.packageId, previewLauncher.packageType)
                    .switchMap {
                        // The purchase stream comes from the cached packageDataModel, not from the
                        // emitted package; with no cached stream an empty Optional is used.
                        packageDataModel?.purchasePackage ?: Optional.empty<PurchasePackageDataModel>().toObservable()
                    }
                    .filterOutOptional()
                    .filter { it.isLive }
                    .doOnNext {
                        // Storing the id makes the next observeViewAttachedData observe this
                        // purchase directly.
                        previewLauncher.purchaseId = it.id
                        // dispose observing data as using new one
                        attachedViewLifeCompositeDisposable.dispose()
                        observeViewAttachedData()
                    }
                    .doOnError { viewState.showProgress(false) }

            bindSubscribe(oneTimeSubscribe)
        }
    }

    fun onPackageTermsClicked() {
        // Non-empty terms open a popup with the text and a link; missing or empty terms open the
        // terms URI in a web view.
        if (packageDataModel?.termsText?.isNotEmpty() == true) {
            viewState.showSimplePopup(
                DefaultPopupPreviewLauncher(
                    application.getString(R.string.package_terms_of_use)
                    ,
                    packageDataModel?.termsText ?: "",
                    application.getString(R.string.ok),
                    url = DefaultPopupPreviewLauncher.Url(
                        application.getString(R.string.package_detail_terms),
                        application.getString(R.string.terms_and_conditions_uri)
                    )
                )
            )
        } else {
            viewState.showWebViewSimplePopup(application.getString(R.string.terms_and_conditions_uri))
        }
    }

    private fun showBuyButton(
        providerProfileDataModel: ProviderProfileDataModel,
        packageDataModel: PackageDataModel,
        packagePurchaseDataModel: PurchasePackageDataModel?
    ) {

        // Example: a published package with a live purchase gives false; the same package with a
        // non-live purchase or none gives true.
        val isEnabled =
            packageDataModel.isPublished && (packagePurchaseDataModel == null || !packagePurchaseDataModel.isLive)

        // An existing purchase shows buy-again text chosen by the type "pass"; with no purchase
        // the label shows the currency symbol and formatted cost.
        val buttonText = if (packagePurchaseDataModel != null) {
            if (packageDataModel.type == "pass") {
                application.getString(R.string.package_button_buy_passes)
            } else {
                application.getString(R.string.package_button_buy_bundle)
            }
        } else {
            application.getString(
                R.string.package_button_buy,
                providerProfileDataModel.billingCurrencySymbol,
                packageDataModel.costFormatted
            )
        }
        viewState.showBuyButton(isEnabled, buttonText)
    }

    private fun showAutoRenew(
        packageDataModel: PackageDataModel,
        packagePurchaseDataModel: PurchasePackageDataModel?
    ) {

        // The toggle is visible only for pass packages that have a purchase, allow auto-renew and
        // whose purchase is live.
        if (packageDataModel is PackagePassDataModel && packagePurchaseDataModel != null) {
            viewState.showAutoRenew(packageDataModel.allowAutoRenew && packagePurchaseDataModel.isLive)
        } else {
            viewState.showAutoRenew(false)
        }

        // The checked state is set even when the toggle is hidden, defaulting to false without a
        // purchase.
        viewState.showAutoRenewChecked(packagePurchaseDataModel?.autoRenew ?: false)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the result of the purchase screen opened by
         * onBuyClicked.
         */
        const val REQUEST_BOOKING = 1
    }
}
