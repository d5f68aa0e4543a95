/*
 * Drives the package-purchase list screen. A BehaviorSubject holds the selected tab, live or
 * expired. On attach, the current tab is switched into three combined purchase streams for the
 * launcher's user, and their latest lists are grouped into titled sections and pushed to the view.
 * Picking another tab drops the old streams and subscribes to those for the new filter.
 * refetchData reloads purchases with an updating indicator, and clicks open a details preview.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import moxy.InjectViewState

@InjectViewState
class PackagePurchaseListPresenter(val launcher: PackagePurchaseListLauncher) : BasePresenter<PackagePurchaseListView>() {

  /**
   * Tab indices map onto these values, and fromValue returns null for an index that matches none
   * of them.
   */
  enum class ActivityType(val value: Int) {
    LIVE(0), EXPIRED(1);

    companion object {
      fun fromValue(value: Int): PackagePurchaseListPresenter.ActivityType? = values().firstOrNull { it.value == value }
    }
  }

  /**
   * Starts at LIVE, so the first attach emits straight away without waiting for a tab selection.
   */
  private val activityType = BehaviorSubject.createDefault(ActivityType.LIVE)

  init {
    // The fetching spinner stays on until the first combined emission in attachView turns it off.
    viewState.showFetchingProgress(true)
  }

  override fun attachView(view: PackagePurchaseListView) {
    super.attachView(view)

    // combineLatest emits only after all three streams have emitted at least once; for example, if
    // the membership stream never emits, no list is shown.
    activityType.switchMap { type ->
      Observable.combineLatest(
        dataManager.observeUserPackagePassPurchases(
          userId = launcher.userId, live = type == ActivityType.LIVE),
        dataManager.observeUserPackageBundlePurchases(
          userId = launcher.userId, live = type == ActivityType.LIVE),
        dataManager.observeUserPackageMembershipPurchases(
          userId = launcher.userId, live = type == ActivityType.LIVE),
        Function3 { passPurchases: List<PackagePurchaseDataModel>,
          bundlePurchases: List<PackagePurchaseDataModel>,
          membershipPurchases: List<PackagePurchaseDataModel> ->
          Triple(passPurchases, bundlePurchases, membershipPurchases)
        }
      )
    }.doOnNext { (passPurchases, bundlePurchases, membershipPurchases) ->
      viewState.showFetchingProgress(false)
      viewState.showPackagePurchases(
        mapPackagePurchasesToAdapterItem(
          passPurchases, bundlePurchases, membershipPurchases))
    }.bindAttachedSubscribe()

  }

  override fun refetchData() {
    super.refetchData()
    viewState.showUpdatingProgress(true)

    // Both completion and error clear the updating indicator, so it is turned off whether the
    // request succeeds or fails.
    dataManager.requestUserPackagePurchases(dataManager.currentLoginUserId)
      .doOnComplete { viewState.showUpdatingProgress(false) }
      .doOnError { viewState.showUpdatingProgress(false) }
      .bindSubscribe()
  }

  /**
   * A null position, or an index with no matching ActivityType, falls back to LIVE; for example, 5
   * gives LIVE and 1 gives EXPIRED.
   */
  fun onActivitySelected(position: Int?) {
    activityType.onNext(
      position
        ?.let { ActivityType.fromValue(it) }
        ?: ActivityType.LIVE
    )
  }

  fun onPackagePurchaseClicked(packagePurchase: PackagePurchaseDataModel) {
    viewState.showPackagePurchaseDetails(
      PackageDetailsPreviewLauncher(
        providerId = packagePurchase.providerId,
        packageId = packagePurchase.packageId,
        packageType = packagePurchase.packageType,
        purchaseId = packagePurchase.id
      )
    )
  }

  /**
   * Orders the sections as memberships, then passes, then bundles, each headed by a
   * TitleAdapterItem, and leaves out empty groups; for example, 0 memberships, 2 passes and 1
   * bundle give [passes title, pass, pass, bundles title, bundle].
   */
  private fun mapPackagePurchasesToAdapterItem(
    passPurchases: List<PackagePurchaseDataModel>,
    bundlePurchases: List<PackagePurchaseDataModel>,
    membershipPurchases: List<PackagePurchaseDataModel>
  ): MutableList<PackagePurchaseListAdapterItem> {
    val adapterItems = mutableListOf<PackagePurchaseListAdapterItem>()

    if (membershipPurchases.isNotEmpty()) {
      adapterItems.add(TitleAdapterItem(application.getString(R.string.package_list_memberships_header)))
      adapterItems.addAll(membershipPurchases)
    }
    if (passPurchases.isNotEmpty()) {
      adapterItems.add(TitleAdapterItem(application.getString(R.string.package_list_passes_header)))
      adapterItems.addAll(passPurchases)
    }
    if (bundlePurchases.isNotEmpty()) {
      adapterItems.add(TitleAdapterItem(application.getString(R.string.package_list_bundles_header)))
      adapterItems.addAll(bundlePurchases)
    }
    return adapterItems
  }
}
