/*
 * Feeds the billing history screen with the payment records of the current user's purchase of the
 * package named by previewLauncher. On attach it subscribes to that purchase. Each purchase that
 * passes filterOutOptional opens a records subscription, and that subscription sends each list to
 * the view state.
 */
package com.talbebex.android.ui.screens.packages.details.membership.billing_history

import android.annotation.SuppressLint
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher

import moxy.InjectViewState

@InjectViewState
class PackageMembershipBillingHistoryPresenter(
    val previewLauncher: PackageDetailsPreviewLauncher
) : BasePresenter<PackageMembershipBillingHistoryView>() {

    @SuppressLint("CheckResult")
    override fun attachView(view: PackageMembershipBillingHistoryView) {
        super.attachView(view)

        bindAttachedSubscribe(
            dataManager.observePackagePurchase(
                dataManager.getCurrentLoginUserId(), previewLauncher.packageId, previewLauncher.packageType
            ).filterOutOptional().doOnNext {

                // Every purchase emission binds its records subscription under the same attachTag,
                // keyed by that purchase's id.
                bindAttachedSubscribe(dataManager.observePackageMembershipPurchasePaymentRecords(it.id).doOnNext {
                    viewState.showPaymentRecords(it)
                }, attachTag = "packagePurchasePaymentRecords")
            }
        )
    }
}
