/*
 * Presenter for the on-demand object details view. Construction fires requests for the object and
 * its status. attachView then subscribes to observe streams for the object and its purchase, with
 * nested tagged subscriptions for status, host profile and provider profile. The object and host
 * profile seen last are kept in fields, and the click handlers read those fields, so clicks do
 * nothing until the data has arrived.
 */
package com.talbebex.android.ui.screens.on_demand.details

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.OnDemandObjectDataModel
import com.talbebex.android.domain.data_models.OnDemandObjectStatusDataModel
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.on_demand.purchase.OnDemandObjectPurchaseLauncher
import com.talbebex.android.ui.screens.profile.UserProfilePreviewLauncher
import moxy.InjectViewState

@InjectViewState
class OnDemandObjectDetailsPresenter(val launcher: OnDemandObjectDetailsLauncher) : BasePresenter<OnDemandObjectDetailsView>() {

    var onDemandObjectData: OnDemandObjectDataModel? = null
    var hostProfile: UserProfileDataModel? = null

    init {
        // Both requests run once per presenter and discard their results and errors. The view gets
        // data only through the observe streams set up in attachView.
        dataManager.requestOnDemandObject(launcher.providerId, launcher.objectId).subscribe({}, {})
        dataManager.requestOnDemandObjectStatus(launcher.providerId, launcher.objectId).subscribe({}, {})
    }

    override fun attachView(view: OnDemandObjectDetailsView) {
        super.attachView(view)

        val onDemandObjectObservable = dataManager
            .observeOnDemandObject(launcher.objectId)
            .doIfPresent {
                onDemandObjectData = it
                bindSubscribe(
                    observable = it
                        .objectStatus
                        .doIfPresent { status ->
                            viewState.showOnDemandObject(it, status)
                            // The purchase button is shown only when the current status lists the
                            // PURCHASE action.
                            viewState.showPurchaseButton(status.hasAvailableAction(OnDemandObjectStatusDataModel.Action.PURCHASE))
                        },
                    tag = "objectStatus"
                )
                bindSubscribe(
                    observable = it
                        .hostProfile
                        .doOnNext { profile ->
                            hostProfile = profile.ifNull
                            // The second argument is true only for an existing host who is not the
                            // logged-in user. For example, when viewing your own object it is
                            // false.
                            viewState.showHostProfile(hostProfile, hostProfile != null && hostProfile?.id != dataManager.currentLoginUserId)
                        },
                    tag = "hostProfile"
                )
            }

        bindAttachedSubscribe(onDemandObjectObservable)

        val onDemandObjectPurchaseObservable = dataManager
            .observeOnDemandObjectPurchase(launcher.objectId)
            .doOnNext { purchase ->
                val providerProfileObservable = dataManager
                    .observeProviderProfile(launcher.providerId)
                    .doIfPresent { provider -> viewState.showOnDemandObjectPurchase(purchase.ifNull, provider) }

                // Each purchase emission subscribes to the provider profile under the same
                // "providerProfile" tag, then shows the purchase together with its provider.
                bindSubscribe(providerProfileObservable, tag = "providerProfile")
            }

        bindAttachedSubscribe(onDemandObjectPurchaseObservable)
    }

    fun onHostProfileClicked() {
        // Nothing happens when no host profile has been loaded or when the host is the current
        // user.
        hostProfile?.let { profile ->
            if (profile.id != dataManager.currentLoginUserId) {
                viewState.showHostProfileDetails(UserProfilePreviewLauncher(profile.id, profile.firstName))
            }
        }
    }

    fun onPurchaseClicked() {
        // This is ignored until the object has loaded. The purchase launcher takes its IDs from
        // the loaded object, not from the presenter's launcher.
        onDemandObjectData?.let {
            viewState.showPurchaseScreen(OnDemandObjectPurchaseLauncher(it.id, it.providerId))
        }
    }

    fun onGetResourceClicked() {
        // Progress is hidden on both success and error. The resource screen opens only when access
        // is true, and a false result just hides progress.
        viewState.showProgress(true)

        bindSubscribe(
            dataManager
                .requestProviderOnDemandObjectPurchaseStatus(launcher.providerId, launcher.objectId)
                .doOnSuccess { hasAccess ->
                    viewState.showProgress(false)

                    if (hasAccess) {
                        viewState.showGetResourceScreen(launcher)
                    }
                }
                .doOnError { viewState.showProgress(false) }
        )
    }
}
