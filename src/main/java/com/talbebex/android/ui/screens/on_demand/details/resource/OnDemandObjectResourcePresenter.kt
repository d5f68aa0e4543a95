/*
 * Keeps the latest purchase status of the object named by the launcher and sends it to the view.
 * When the resource button is clicked, the presenter turns that status's URL into a view intent.
 */
package com.talbebex.android.ui.screens.on_demand.details.resource

import android.content.Intent
import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseStatusDataModel
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import moxy.InjectViewState

@InjectViewState
class OnDemandObjectResourcePresenter(
        val launcher: OnDemandObjectDetailsLauncher
) : BasePresenter<OnDemandObjectResourceView>() {

    /**
     * Cached so onGetResourceClicked can use the last status without asking the data manager
     * again; it is null until the first status arrives.
     */
    var purchaseStatusData: OnDemandObjectPurchaseStatusDataModel? = null

    override fun attachView(view: OnDemandObjectResourceView?) {
        super.attachView(view)
        dataManager.observeOnDemandObjectPurchase(launcher.objectId)
                .doIfPresent {
                    // Each present purchase gets its own subscription to its status
                    it.purchaseStatus
                            .doIfPresent {
                                purchaseStatusData = it
                                viewState.showOnDemandObjectPurchaseStatus(it)
                            }
                            .bindSubscribe(bindName = "purchaseStatus")
                }
                .bindAttachedSubscribe()
    }

    fun onGetResourceClicked() {
        // Does nothing when no status has arrived yet or the status has no URL.
        purchaseStatusData?.objectUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW, it)
            viewState.openObjectUrl(intent)
        }
    }
}
