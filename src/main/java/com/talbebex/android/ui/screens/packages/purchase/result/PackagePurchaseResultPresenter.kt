/*
 * Feeds the purchase result screen. Each time a view attaches, it subscribes to three
 * `dataManager` streams: the package, the provider profile, and the logged-in user's purchase.
 * These are keyed by the launcher's ids and type. Each emitted value is pushed into `viewState`,
 * and `onDoneClick` asks the view to close.
 */
package com.talbebex.android.ui.screens.packages.purchase.result

import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class PackagePurchaseResultPresenter(val launcher: PackagePurchaseResultLauncher) :
    BasePresenter<PackagePurchaseResultView>() {

    override fun attachView(view: PackagePurchaseResultView?) {
        super.attachView(view)

        dataManager.observePackage(
            launcher.packageId,
            launcher.packageType
        )
            .filterOutOptional()
            .doOnNext { viewState.showPackage(it) }
            .bindAttachedSubscribe()

        dataManager.observeProviderProfile(
            launcher.providerId
        )
            .filterOutOptional()
            .doOnNext { viewState.showProvider(it) }
            .bindAttachedSubscribe()

        dataManager.observePackagePurchase(
            dataManager.currentLoginUserId,
            launcher.packageId,
            launcher.packageType
        )
            .filterOutOptional()
            .doOnNext {
                viewState.showPackagePurchase(it)

                // The user profile stream is nested inside the purchase stream. It is subscribed
                // under the tag "userProfile" each time a purchase arrives.
                it.userProfile
                    .filterOutOptional()
                    .doOnNext { viewState.showUser(it) }
                    .bindAttachedSubscribe(tag = "userProfile")
            }
            .bindAttachedSubscribe()
    }

    fun onDoneClick() {
        viewState.closeWithSuccess()
    }
}
