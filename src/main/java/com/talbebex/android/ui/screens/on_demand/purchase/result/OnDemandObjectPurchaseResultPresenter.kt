/*
 * Drives the purchase-result screen for the on-demand object whose id the launcher carries. On
 * each view attach it streams the object, its purchase and, if the launcher has a promotion view
 * id, the sponsored promotion into the view state. The latest promotion data is cached for the
 * button and legal-info clicks, which do nothing until it arrives.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.result

import android.content.Intent

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.SponsoredPromotionViewDataModel

import moxy.InjectViewState

@InjectViewState
class OnDemandObjectPurchaseResultPresenter(
    val launcher: OnDemandObjectPurchaseResultLauncher
) : BasePresenter<OnDemandObjectPurchaseResultView>() {

    /**
     * Set only by the attach-time promotion stream; stays null when the launcher has no promotion
     * view id.
     */
    private var sponsoredPromotionViewData: SponsoredPromotionViewDataModel? = null

    init {
        // Runs once per presenter, not per attach: take(1) stops after the first present value, so
        // the viewed mark is sent a single time even if the view reattaches.
        launcher.sponsoredPromotionViewId?.also { sponsoredPromotionViewId ->
            dataManager
                .observeSponsoredPromotionView(sponsoredPromotionViewId)
                .filterOutOptional()
                .take(1)
                .doOnNext { viewData ->
                    bindSubscribe(
                        dataManager.markSponsoredPromotionAsViewed(viewData.viewId)
                    )
                }
                .apply(::bindSubscribe)
        }
    }

    override fun attachView(view: OnDemandObjectPurchaseResultView?) {
        super.attachView(view)

        dataManager
            .observeOnDemandObject(launcher.objectId)
            .filterOutOptional()
            .doOnNext { viewState.showOnDemandObject(it) }
            .apply(::bindAttachedSubscribe)

        dataManager
            .observeOnDemandObjectPurchase(launcher.objectId)
            .filterOutOptional()
            .doOnNext { viewState.showOnDemandObjectPurchase(it) }
            .apply(::bindAttachedSubscribe)

        // Unlike the init stream this one has no take(1), so each later update replaces the cached
        // data and is shown again.
        launcher.sponsoredPromotionViewId?.also { sponsoredPromotionViewId ->
            dataManager
                .observeSponsoredPromotionView(sponsoredPromotionViewId)
                .doIfPresent { sponsoredPromotionViewData ->
                    this.sponsoredPromotionViewData = sponsoredPromotionViewData

                    viewState.showSponsoredPromotionView(sponsoredPromotionViewData)
                }
                .apply(::bindAttachedSubscribe)
        }
    }

    fun onDoneClick() {
        viewState.closeWithSuccess()
    }

    fun onPromotionBtnClick() {
        sponsoredPromotionViewData?.also { sponsoredPromotionViewData ->
            bindSubscribe(
                dataManager.markSponsoredPromotionAsClicked(sponsoredPromotionViewData.viewId)
            )

            // Closes the screen before the URL intent is sent; both calls go through the view
            // state in this order.
            onDoneClick()

            val intent = Intent(Intent.ACTION_VIEW, sponsoredPromotionViewData.promotionUrl)
            viewState.goToPromotionUrl(intent)
        }
    }

    fun onPromotionLegalInfoClick() {
        sponsoredPromotionViewData?.legalText?.also { legalText ->
            viewState.showPromotionLegalInfo(legalText)
        }
    }

}
