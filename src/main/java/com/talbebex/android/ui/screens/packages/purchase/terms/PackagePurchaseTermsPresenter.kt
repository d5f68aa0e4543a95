/*
 * Drives the package purchase terms screen. Each time a view attaches, it feeds the package terms
 * text, a title and, for membership packages, the membership purchase status into the view state.
 * It also mirrors the agreement flag onto the Next button. termsAgreed is the shared state:
 * agreeToTerms writes it and onNextClicked reads it.
 */
package com.talbebex.android.ui.screens.packages.purchase.terms

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.ui.screens.packages.purchase.PackagePurchaseLauncher
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

@InjectViewState
class PackagePurchaseTermsPresenter(
    val previewLauncher: PackagePurchaseLauncher
) : BasePresenter<PackagePurchaseTermsView>() {

    /**
     * Starts as false, so the Next button is disabled until agreeToTerms(true). As a
     * BehaviorSubject it hands its latest value to each subscription made on attach.
     */
    val termsAgreed = BehaviorSubject.createDefault(false)

    override fun attachView(view: PackagePurchaseTermsView) {
        super.attachView(view)
        dataManager.observePackage(previewLauncher.packageId, previewLauncher.packageType)
            .filterOutOptional()
            .doOnNext { viewState.showTermsText(it.termsText) }
            .bindAttachedSubscribe()
        // Only the exact string "membership" adds the purchase status stream, and the same check
        // picks the title below.
        if (previewLauncher.packageType == "membership") {
            dataManager.observePackageMembershipPurchaseStatus(previewLauncher.packageId)
                .filterOutOptional()
                .doOnNext { viewState.showMembershipPurchaseStatus(it) }
                .bindAttachedSubscribe()
        }
        viewState.showTitle(
            when (previewLauncher.packageType) {
                "membership" -> application.getString(R.string.package_membership_terms)
                else -> application.getString(R.string.package_terms)
            }
        )
        termsAgreed
            .doOnNext { viewState.enableNextButton(it) }
            .bindAttachedSubscribe()
    }

    fun agreeToTerms(value: Boolean) {
        termsAgreed.onNext(value)
    }

    fun onNextClicked() {
        viewState.showNextScreen(termsAgreed.value ?: false)
    }
}
