/*
 * Drives the package membership purchase summary screen by turning data manager streams into
 * view-state calls. When a view attaches, three separate subscriptions start. The first renders
 * the package's usage caps. The second renders the purchase dates, formatted with the provider
 * profile's locale and time zone. The third renders the billing periods of a purchase. The billing
 * periods come from packagePurchaseObservable, which is chosen once at construction, while the
 * dates always use the current user's purchase of the package.
 */
package com.talbebex.android.ui.screens.packages.details.membership.purchase_summary

import com.talbebex.android.App
import com.talbebex.android.R
import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.base.utils.regionalFormat
import com.talbebex.android.domain.data_models.PackageMembershipDataModel
import com.talbebex.android.domain.data_models.PackageMembershipPurchaseDataModel
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.Calendar

import moxy.InjectViewState

/**
 * Built from a launcher that names the package, the provider and optionally a purchase;
 * packagePurchaseObservable is computed once from it, when the presenter is constructed and before
 * any view attaches.
 */
@InjectViewState
class PackageMembershipPurchaseSummaryPresenter(
    val previewLauncher: PackageDetailsPreviewLauncher
) : BasePresenter<PackageMembershipPurchaseSummaryView>() {

    // Falls back to the current user's purchase of the package when no purchase id is given
    // or no observable is available for it.
    val packagePurchaseObservable: Observable<Optional<PackageMembershipPurchaseDataModel>> = if (previewLauncher.purchaseId != null) {
        // The elvis fallback applies only if this call itself returns null; an observable that is
        // returned but later emits an empty Optional is kept, and its empty values are filtered
        // out in attachView.
        dataManager.observePackageMembershipPurchase(previewLauncher.purchaseId!!)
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
     * Calls super first, then starts three independent subscriptions, each bound through
     * bindAttachedSubscribe.
     */
    override fun attachView(view: PackageMembershipPurchaseSummaryView) {
        super.attachView(view)
        // Each package emission redraws all three caps, so a category that stops being valid is
        // cleared by passing null on the next update.
        dataManager
            .observePackageMembership(previewLauncher.packageId)
            .filterOutOptional()
            .doOnNext { packageDataModel ->
                showSessionCap(packageDataModel)
                showCoursesCap(packageDataModel)
                showOnDemandCap(packageDataModel)
            }
            .bindAttachedSubscribe()
        // combineLatest waits until both the provider profile and the purchase have emitted once,
        // then re-emits on every later change to either; the Pair holds the profile first and the
        // purchase second.
        Observable
            .combineLatest(
                dataManager.observeProviderProfile(previewLauncher.providerId).filterOutOptional(),
                dataManager
                    .observePackageMembershipPurchase(
                        dataManager.currentLoginUserId,
                        previewLauncher.packageId
                    )
                    .filterOutOptional(),
                BiFunction<ProviderProfileDataModel, PackageMembershipPurchaseDataModel, Pair<ProviderProfileDataModel, PackageMembershipPurchaseDataModel>> { providerProfile, packagePurchase ->
                    Pair(providerProfile, packagePurchase)
                })
            .doOnNext {
                // isGifted picks the resource, package_membership_gifted_on or
                // package_membership_bought_on, and both are filled with the formatted
                // purchasedAt.
                viewState.showPurchaseDate(
                    if (it.second.isGifted) {
                        application.getString(
                            R.string.package_membership_gifted_on,
                            getDateTimeFormatted(
                                it.second.purchasedAt,
                                it.first
                            )
                        )
                    } else {
                        application.getString(
                            R.string.package_membership_bought_on,
                            getDateTimeFormatted(
                                it.second.purchasedAt,
                                it.first
                            )
                        )
                    }
                )
                // isLive also picks the date field: a live purchase shows expiresAt, an ended one
                // shows expiredAt.
                viewState.showPurchaseExpiryDate(
                    if (it.second.isLive) {
                        application.getString(
                            R.string.package_membership_expires_on,
                            getDateTimeFormatted(
                                it.second.expiresAt,
                                it.first
                            )
                        )
                    } else {
                        application.getString(
                            R.string.package_membership_expired_on,
                            getDateTimeFormatted(
                                it.second.expiredAt,
                                it.first
                            )
                        )
                    }
                )
                // Both installment lines are sent on every emission, whether or not nextBillingAt
                // or finalBillingAt is set; a missing date reaches getString as null from
                // getDateTimeFormatted.
                viewState.showNextInstallmentDate(
                    application.getString(
                        R.string.package_membership_next_installment,
                        getDateTimeFormatted(
                            it.second.nextBillingAt,
                            it.first
                        )
                    )
                )
                viewState.showFinalInstallmentDate(
                    application.getString(
                        R.string.package_membership_final_installment,
                        getDateTimeFormatted(
                            it.second.finalBillingAt,
                            it.first
                        )
                    )
                )
            }
            .bindAttachedSubscribe()
        // switchMap drops the billing-period subscription for the previous purchase when a new
        // purchase value arrives, so only the latest purchase's periods reach the view.
        packagePurchaseObservable
            .filterOutOptional()
            .switchMap { packagePurchase ->
                dataManager.observePackageMembershipPurchaseBillingPeriods(packagePurchase.id)
            }
            .doOnNext { billingPeriods ->
                viewState.showBillingPeriods(billingPeriods)
            }
            .bindAttachedSubscribe()
    }

    /**
     * Sends the formatted session cap only when the package is valid for sessions; otherwise the
     * view receives null for this line.
     */
    private fun showSessionCap(packageDataModel: PackageMembershipDataModel) {
        viewState.showSessionsCap(
            if (packageDataModel.validForSessions) {
                application.getString(
                    R.string.package_membership_sessions_cap,
                    getUsageCapText(
                        packageDataModel.sessionsTermCreditCaps,
                        packageDataModel.sessionsPeriodCreditCaps
                    )
                )
            } else {
                null
            }
        )
    }

    /**
     * Same pattern as showSessionCap, keyed on validForCourses and the course term and period
     * caps.
     */
    private fun showCoursesCap(packageDataModel: PackageMembershipDataModel) {
        viewState.showCoursesCap(
            if (packageDataModel.validForCourses) {
                application.getString(
                    R.string.package_membership_courses_cap,
                    getUsageCapText(
                        packageDataModel.coursesTermCreditCaps,
                        packageDataModel.coursesPeriodCreditCaps
                    )
                )
            } else {
                null
            }
        )
    }

    /**
     * Same pattern again, keyed on validForOnDemandObjects and the on-demand term and period caps.
     */
    private fun showOnDemandCap(packageDataModel: PackageMembershipDataModel) {
        viewState.showOnDemandCap(
            if (packageDataModel.validForOnDemandObjects) {
                application.getString(
                    R.string.package_membership_on_demand_cap,
                    getUsageCapText(
                        packageDataModel.onDemandTermCreditCaps,
                        packageDataModel.onDemandPeriodCreditCaps
                    )
                )
            } else {
                null
            }
        )
    }

    /**
     * Joins a per-term and a per-period credit cap into one string, and any value of -1 or lower
     * is shown as the unlimited resource. For example, term 10 and period -1 give "10" plus the
     * unlimited text inside package_membership_cap_for_term_and_period, while a cap of 0 still
     * shows "0".
     */
    private fun getUsageCapText(term: Int, period: Int): String {
        val termDisplay = if (term > -1) {
            term.toString()
        } else {
            application.getString(R.string.package_membership_cap_unlimited)
        }
        val periodDisplay = if (period > -1) {
            period.toString()
        } else {
            application.getString(R.string.package_membership_cap_unlimited)
        }
        return application.getString(
            R.string.package_membership_cap_for_term_and_period,
            termDisplay,
            periodDisplay
        )
    }

    /**
     * Returns null when the date is null; otherwise it passes App.PHONE_DATE_TIME_SHORT_FORMAT and
     * the provider profile's locale, time zone and time zone display type to regionalFormat.
     */
    private fun getDateTimeFormatted(
        calendar: Calendar?,
        providerProfile: ProviderProfileDataModel
    ): String? {
        return calendar?.regionalFormat(
            application,
            App.PHONE_DATE_TIME_SHORT_FORMAT,
            providerProfile.locale,
            providerProfile.timezone,
            providerProfile.timezoneDisplayType
        )
    }
}
