/*
 * Runs the purchase list screen by combining the purchase stream from dataManager with a selected
 * tab and sending the filtered purchases to the view state. attachView subscribes to this
 * combination, so each new purchase list or tab change pushes a fresh list. refetchData requests
 * the current user's purchases and shows a progress indicator while that request runs. A tab
 * position is mapped through ActivityType, and a click on a purchase takes its object to open
 * details.
 */
package com.talbebex.android.ui.screens.on_demand.purchase.list

import com.talbebex.android.base.callbacks.doIfPresent
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.OnDemandObjectPurchaseDataModel
import com.talbebex.android.ui.screens.on_demand.details.OnDemandObjectDetailsLauncher
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState

@InjectViewState
class OnDemandObjectPurchaseListPresenter(
    val launcher: OnDemandObjectPurchaseListLauncher
) : BasePresenter<OnDemandObjectPurchaseListView>() {

    /**
     * Starts at LIVE so combineLatest can emit as soon as the purchase stream does, because
     * BehaviorSubject gives its latest value to each new subscriber.
     */
    private val activityType: BehaviorSubject<ActivityType> = BehaviorSubject.createDefault<ActivityType>(ActivityType.LIVE)

    override fun attachView(view: OnDemandObjectPurchaseListView) {
        super.attachView(view)

        // combineLatest emits only after both sources have produced a value, then again on every
        // change of either, so switching tabs refilters the last purchase list without a new
        // request.
        Observable.combineLatest(dataManager.observeOnDemandObjectPurchases(), activityType,
                BiFunction { onDemandObjectPurchases: List<OnDemandObjectPurchaseDataModel>, type: ActivityType ->
                    when (type) {
                        ActivityType.LIVE -> onDemandObjectPurchases.filter { it.active }
                        // LIVE and EXPIRED split purchases by the active flag, so each purchase
                        // falls in exactly one tab.
                        ActivityType.EXPIRED -> onDemandObjectPurchases.filter { !it.active }
                    }
                })
                .doOnNext {
                    viewState.showOnDemandObjectPurchases(mapOnDemandObjectPurchasesToListAdapterItems(it))
                }
                .bindAttachedSubscribe()
    }

    override fun refetchData() {
        super.refetchData()
        // Progress is turned off on both completion and error, so a failed request does not leave
        // the indicator showing.
        viewState.showFetchingProgress(true)
        dataManager.requestUserOnDemandObjectPurchases(dataManager.getCurrentLoginUserId())
                .doOnComplete {
                    viewState.showFetchingProgress(false)
                }
                .doOnError {
                    viewState.showFetchingProgress(false)
                }
                .bindSubscribe()
    }

    fun onActivitySelected(position: Int?){
        // A null position or one with no matching constant (for example 2, where fromValue returns
        // null) falls back to LIVE.
        val type = position?.let { ActivityType.fromValue(it) }
        activityType.onNext(type ?: ActivityType.LIVE)
    }

    fun onOnDemandObjectPurchaseClicked(onDemandObjectPurchase: OnDemandObjectPurchaseDataModel) {
        // take(1) handles only the first value emitted for the purchase's object.
        onDemandObjectPurchase.onDemandObject.take(1).doIfPresent {
            viewState.showOnDemandObjectDetails(
                    OnDemandObjectDetailsLauncher(it.providerId, it.id))
        }.bindSubscribe(bindName = "onDemandObjectDetails")
    }

    private fun mapOnDemandObjectPurchasesToListAdapterItems(onDemandObjectPurchase: List<OnDemandObjectPurchaseDataModel>): List<OnDemandObjectPurchaseListAdapterItem> {
        val list = mutableListOf<OnDemandObjectPurchaseListAdapterItem>()
        // No mapping is needed because the purchase data model is accepted as an
        // OnDemandObjectPurchaseListAdapterItem; the copy goes into a new mutable list.
        list.addAll(onDemandObjectPurchase)
        return list
    }

    enum class ActivityType(val value: Int) {
        LIVE(0), EXPIRED(1);

        companion object {
            /**
             * Linear search over the constants that returns null instead of throwing, e.g.
             * fromValue(1) gives EXPIRED and fromValue(5) gives null.
             */
            fun fromValue(value: Int) : ActivityType? {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                return null
            }
        }
    }

}
