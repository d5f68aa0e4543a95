/*
 * Drives the package membership details screen. The constructor asks the data manager to load the
 * package and the user's purchase, and asks for the purchase status once the observed purchase is
 * in arrears. attachView subscribes to the observed package, purchase, provider profile, feature
 * flag and status streams and pushes each result to the view state. The click handlers build
 * launchers from previewLauncher's ids and ask the view to open screens. packagePurchaseData is
 * filled by the purchase stream in attachView, and onPayArrearsClicked reads it.
 */
package com.talbebex.android.ui.screens.packages.details.membership

import android.app.Activity
import android.content.Intent
import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.doIfNotPresent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseStatusDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.domain.models.PaymentOption
import com.talbebex.android.ui.screens.courses.list.PackageCoursesLauncher
import com.talbebex.android.ui.screens.events.calendar.PackageCalendarEventsPreviewLauncher
import com.talbebex.android.ui.screens.on_demand.list.PackageOnDemandObjectsLauncher
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import com.talbebex.android.ui.screens.packages.purchase.arrears.PackagePurchaseArrearsLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import moxy.InjectViewState

@InjectViewState
class PackageMembershipDetailsPresenter(
    val previewLauncher: PackageDetailsPreviewLauncher
) : BasePresenter<PackageMembershipDetailsView>() {

    companion object {
        /**
         * Request code for the purchase screen; onActivityResult acts only on this code.
         */
        const val REQUEST_BOOKING = 1
        const val REQUEST_PAY_ARREARS = 2
    }

    /**
     * Observes by purchase id when the launcher carries one, and falls back to the current user
     * plus package id if that lookup returns null. The ?: 0 only satisfies the type, since this
     * branch runs only when purchaseId is non-null.
     */
    val packagePurchaseObservable: Observable<Optional<PackageMembershipPurchaseDataModel>> = if (previewLauncher.purchaseId != null) {
        dataManager.observePackageMembershipPurchase(previewLauncher.purchaseId ?: 0)
            ?: dataManager.observePackageMembershipPurchase(
                dataManager.currentLoginUserId,
                previewLauncher.packageId
            )
    } else {
        dataManager.observePackageMembershipPurchase(
            dataManager.currentLoginUserId,
            previewLauncher.packageId
        )
    }

    /**
     * Both fields are cached from the streams in attachView and stay null until a matching item is
     * emitted.
     */
    var packageData: PackageMembershipDataModel? = null
    var packagePurchaseData: PackageMembershipPurchaseDataModel? = null

    init {
        // Shows progress before any request starts; the first package emission in attachView hides
        // it.
        viewState.showProgress(true)
        bindSubscribe(
            dataManager.requestPackage(
                previewLauncher.providerId, previewLauncher.packageId, previewLauncher.packageType
            )
        )

        bindSubscribe(
            dataManager.requestPackagePurchase(
                previewLauncher.providerId, previewLauncher.packageId, previewLauncher.packageType
            )
        )

        // Purchase status is only needed once the purchase is found to be in arrears
        packagePurchaseObservable.filterOutOptional()
            .filter { it.inArrears }
            .take(1)
            .doOnNext {
                // The take(1) above limits this to one status request, even if the purchase stays
                // in arrears across many emissions.
                bindSubscribe(
                    dataManager.requestPackageMembershipPurchaseStatus(
                        previewLauncher.providerId, previewLauncher.packageId
                    )
                )
            }
            .let { bindSubscribe(it) }
    }

    override fun attachView(view: PackageMembershipDetailsView) {
        super.attachView(view)

        // Every package emission re-renders the package, sessions, courses and provider, and makes
        // a new tagged subscription for the provider.
        dataManager.observePackageMembership(previewLauncher.packageId)
            .filterOutOptional()
            .doOnNext {
                viewState.showProgress(false)
                packageData = it

                viewState.showPackage(it)
                viewState.showAvailableSessions(it.validForSessions)
                viewState.showAvailableCourses(it.validForCourses)

                it.provider.doIfPresent {
                    viewState.showProvider(it)
                }.bindAttachedSubscribe(tag = "provider")
            }
            .bindAttachedSubscribe()

        // A present purchase fills the purchase sections. An absent purchase clears them and
        // offers the buy button, so the screen matches whichever state was emitted last.
        packagePurchaseObservable.doIfPresent {
            packagePurchaseData = it

            // The buy button appears only when the existing purchase is not active.
            viewState.showBuyButton(!it.isActive)
            viewState.showPackagePurchaseSummary(true)

            it.userProfile
                .doOnNext { user ->
                    viewState.showPackagePurchase(it, user.ifNull)
                }
                .bindAttachedSubscribe(tag = "packagePurchaseUserProfile")

            // The billing history entry appears only when this purchase has at least one payment
            // record.
            dataManager.observePackageMembershipPurchasePaymentRecords(it.id)
                .doOnNext {
                    viewState.showPackagePurchaseBillingHistory(it.isNotEmpty())
                }
                .bindAttachedSubscribe(tag = "packagePurchasePaymentRecords")
        }.doIfNotPresent {
            viewState.showPackagePurchase(null, null)
            viewState.showBuyButton(true)
            viewState.showPackagePurchaseSummary(false)
            viewState.showPackagePurchaseBillingHistory(false)
        }.bindAttachedSubscribe()

        // The result is true only when the feature flag is on and the package is valid for
        // on-demand objects; if the flag is false, false is emitted whatever the package says.
        Observable.combineLatest(
            dataManager.observePackageMembership(previewLauncher.packageId).filterOutOptional(),
            dataManager.observeFeatureFlagEnabled(FeatureFlag.ON_DEMAND_OBJECTS_CAPABILITY),
            BiFunction<PackageDataModel, Boolean, Boolean> { pkg, capability ->
                if (capability) pkg.validForOnDemandObjects else false
            }
        ).doOnNext {
            viewState.showAvailableOnDemandObjects(it)
        }.bindAttachedSubscribe()

        // combineLatest emits nothing until all three sources have emitted. Because the purchase
        // is filtered to present values, no arrears UI is shown without a purchase.
        Observable.combineLatest(
            dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional(),
            packagePurchaseObservable.filterOutOptional(),
            dataManager.observePackageMembershipPurchaseStatus(previewLauncher.packageId),
            Function3 { providerProfile: ProviderProfileDataModel, packagePurchase: PackageMembershipPurchaseDataModel, paymentOptions: Optional<PackageMembershipPurchaseStatusDataModel> ->
                Triple(providerProfile, packagePurchase, paymentOptions.ifNull)
            }
        ).doOnNext {
            val providerProfile = it.first
            val packagePurchase = it.second
            val paymentOptions = it.third
            // This is true only when a status exists and offers STRIPE; a missing status maps to
            // null here and so to false.
            val hasPaymentOptions = paymentOptions?.hasPaymentOption(PaymentOption.STRIPE) ?: false

            // The pay button needs both arrears and a STRIPE option; a purchase in arrears with no
            // such option gets only the alert text.
            viewState.showPayArrearsButton(
                packagePurchase.inArrears && hasPaymentOptions
            )
            viewState.showArrearsAlert(
                getArrearsAlert(providerProfile, packagePurchase, hasPaymentOptions)
            )
        }.bindAttachedSubscribe()

        // Builds the pay button label from the currency symbol placed right before the formatted
        // amount. For example, "$" and "12.50" give "$12.50", which is inserted into the string
        // resource.
        Observable.combineLatest(
            packagePurchaseObservable.filterOutOptional(),
            dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional(),
            BiFunction { packagePurchase: PackageMembershipPurchaseDataModel, providerProfile: ProviderProfileDataModel ->
                application.getString(
                    R.string.package_pay_arrears_with_cost,
                    "${providerProfile.billingCurrencySymbol}${packagePurchase.arrearsAmountFormatted}"
                )
            }
        ).doOnNext {
            viewState.showPayArrearsButtonText(it)
        }.bindAttachedSubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the purchase screen closes this screen, and only when the
        // launcher carried a non-zero futureBookedEventId. Results for REQUEST_PAY_ARREARS are not
        // acted on here.
        if (requestCode == REQUEST_BOOKING && resultCode == Activity.RESULT_OK) {
            if (previewLauncher.futureBookedEventId != 0L) {
                viewState.closeWithSuccess()
            }
        }
    }

    fun onBuyClicked() {
        // Started with REQUEST_BOOKING so that its result comes back through onActivityResult.
        viewState.showPurchaseScreen(
            PackagePurchaseLauncher(
                packageId = previewLauncher.packageId,
                packageType = previewLauncher.packageType,
                providerId = previewLauncher.providerId
            ), REQUEST_BOOKING
        )
    }

    /**
     * The terms, summary and billing history screens get previewLauncher itself, not a new
     * launcher.
     */
    fun onTermsClicked() {
        viewState.showPackageTermsScreen(previewLauncher)
    }

    fun onSessionsClicked() {
        // This launcher takes named arguments, while the course and on-demand launchers below take
        // provider id, package type and package id by position.
        viewState.showAvailableSessionsScreen(
            PackageCalendarEventsPreviewLauncher(
                providerId = previewLauncher.providerId,
                packageId = previewLauncher.packageId,
                packageType = previewLauncher.packageType
            )
        )
    }

    fun onAvailableCoursesClicked() {
        viewState.showAvailableCoursesScreen(
            PackageCoursesLauncher(
                previewLauncher.providerId,
                previewLauncher.packageType,
                previewLauncher.packageId
            )
        )
    }

    fun onAvailableOnDemandObjectsClicked() {
        viewState.showAvailableOnDemandObjectsScreen(
            PackageOnDemandObjectsLauncher(
                previewLauncher.providerId,
                previewLauncher.packageType,
                previewLauncher.packageId
            )
        )
    }

    fun onPurchaseSummaryClicked() {
        viewState.showPurchaseSummaryScreen(previewLauncher)
    }

    fun onPurchaseBillingHistoryClicked() {
        viewState.showPurchaseBillingHistoryScreen(previewLauncher)
    }

    /**
     * Requires the purchase stream to have emitted a present purchase first; if
     * packagePurchaseData is still null, the !! throws. The pay button is shown only after such an
     * emission.
     */
    fun onPayArrearsClicked() {
        viewState.showPayArrearsScreen(
            PackagePurchaseArrearsLauncher(
                previewLauncher.providerId,
                previewLauncher.packageType,
                previewLauncher.packageId,
                packagePurchaseData!!.id
            ),
            REQUEST_PAY_ARREARS
        )
    }

    /**
     * Returns the alert text, or null when the view should show none. Cancellation is checked
     * before arrears, so a cancelled purchase that is also in arrears gets the cancelled text.
     */
    private fun getArrearsAlert(
        providerProfile: ProviderProfileDataModel,
        packagePurchase: PackageMembershipPurchaseDataModel,
        hasPaymentOptions: Boolean
    ): String? {
        if (packagePurchase.isCancelled) {
            return application.getString(R.string.package_membership_purchase_cancelled_alert)
        }

        if (packagePurchase.inArrears) {
            // Holds the currency symbol followed by the formatted arrears amount, the same text
            // the pay button label uses.
            val arrearsDate = "${providerProfile.billingCurrencySymbol}${packagePurchase.arrearsAmountFormatted}"
            // Dates are formatted with the provider's locale and time zone, not the device's. A
            // null timestamp leaves the value null.
            val arrearsAccumulatedDate = packagePurchase.nextBillingAt?.regionalFormat(
                application,
                locale = providerProfile.locale,
                timeZone = providerProfile.timezone
            )
            val arrearsProcessingDate = packagePurchase.arrearsProcessingAt?.regionalFormat(
                application,
                locale = providerProfile.locale,
                timeZone = providerProfile.timezone
            )
            // Takes the same processing timestamp as the line above, but formats only its time in
            // the phone time pattern, with the provider's time zone display type. If the timestamp
            // is null, both parts are null and the combined text below reads "null null".
            val arrearsProcessingTime = packagePurchase.arrearsProcessingAt?.regionalFormat(
                application,
                pattern = App.PHONE_TIME_FORMAT,
                locale = providerProfile.locale,
                timeZone = providerProfile.timezone,
                timeZoneDisplayType = providerProfile.timezoneDisplayType
            )

            // The two templates take the same three arguments; hasPaymentOptions alone picks which
            // one is used.
            if (hasPaymentOptions) {
                return application.getString(
                    R.string.package_membership_purchase_in_arrears_alert,
                    arrearsDate,
                    arrearsAccumulatedDate,
                    "$arrearsProcessingDate $arrearsProcessingTime"
                )
            } else {
                return application.getString(
                    R.string.package_membership_purchase_in_arrears_alert_no_payment_methods,
                    arrearsDate,
                    arrearsAccumulatedDate,
                    "$arrearsProcessingDate $arrearsProcessingTime"
                )
            }
        }

        // Returning null means the purchase is neither cancelled nor in arrears, and
        // showArrearsAlert receives null.
        return null
    }
}
