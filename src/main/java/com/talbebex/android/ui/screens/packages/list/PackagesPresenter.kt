/*
 * Feeds the packages list screen from whichever launcher is set. attachView subscribes to the
 * observed packages and pushes a grouped list with headers into the view state. refetchData runs a
 * one-off request while the updating spinner shows. A nonzero futureBookedEventId on the event
 * launcher makes package details open with REQUEST_BOOKING, and it lets a successful booking
 * result close the screen.
 */
package com.talbebex.android.ui.screens.packages.list

import android.app.Activity
import android.content.Intent
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.domain.data_models.PackagePurchaseDataModel
import com.talbebex.android.ui.screens._base.TitleAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import io.reactivex.Completable
import io.reactivex.Observable
import moxy.InjectViewState

@InjectViewState
class PackagesPresenter
constructor(
        val providerPackagesPreviewLauncher: ProviderPackagesPreviewLauncher?,
        val eventPackagesPreviewLauncher: EventPackagesPreviewLauncher?
) : BasePresenter<PackagesView>() {

    // This runs before any view attaches, so the view state keeps the command and replays it on
    // attach; the spinner stays on until the first list arrives.
    init {
        viewState.showFetchingProgress(true)
    }

    override fun attachView(view: PackagesView) {
        super.attachView(view)

        // An event launcher wins over a provider launcher, because its let yields a non-null
        // stream. More than one future booked place passes true as the second argument, otherwise
        // null: 3 places gives (eventId, true, 3), and 1 place gives (eventId, null, 1). With no
        // launcher, a single empty list is emitted, which still hides the fetching spinner.
        val packagesObservable = eventPackagesPreviewLauncher?.let { launcher ->
            dataManager.observeEventPackages(launcher.eventId, if (launcher.futureBookedPlaces > 1) true else null, launcher.futureBookedPlaces)
                    .map(::mapPackagesToPackageAdapterItem)
        } ?: providerPackagesPreviewLauncher?.let { launcher ->
            dataManager.observeProviderPackages(launcher.providerId)
                    .map(::mapPackagesToPackageAdapterItem)
        } ?: Observable.just(emptyList<PackagesAdapterItem>())

        val observable = packagesObservable
                .doOnNext {
                    viewState.showFetchingProgress(false)
                    viewState.showPackages(it)
                }

        bindAttachedSubscribe(observable)
    }

    override fun refetchData() {
        super.refetchData()

        // Here the provider launcher is checked first. With neither launcher, an already completed
        // Completable still turns the spinner on and then off.
        val observable =
                providerPackagesPreviewLauncher?.let {
                    dataManager.requestProviderPackages(it.providerId)
                } ?: eventPackagesPreviewLauncher?.let {
                    dataManager.requestEventPackages(it.eventId)
                } ?: Completable.complete()

        viewState.showUpdatingProgress(true)

        val updateObservable = observable
                .doOnComplete {
                    viewState.showUpdatingProgress(false)
                }
                .doOnError {
                    viewState.showUpdatingProgress(false)
                }

        bindSubscribe(updateObservable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // All three must hold: the booking request code, RESULT_OK and a nonzero future booked
        // event id. A missing event launcher counts as 0, so a provider-only screen never closes
        // here.
        if (requestCode == REQUEST_BOOKING && resultCode == Activity.RESULT_OK
                && (eventPackagesPreviewLauncher?.futureBookedEventId ?: 0L) != 0L) {
            viewState.closeWithSuccess()
        }
    }

    fun getRequestCode(): Int? = if ((eventPackagesPreviewLauncher?.futureBookedEventId ?: 0L) != 0L) REQUEST_BOOKING else null

    // Groups packages by their type string in the fixed order memberships, passes, bundles. Each
    // group gets a header only if it is non-empty, other types are dropped and input order is kept
    // within a group. For example, [pass A, bundle B, pass C] gives [passes header, A, C, bundles
    // header, B].
    private fun mapPackagesToPackageAdapterItem(packages: List<PackageDataModel>): List<PackagesAdapterItem> {
        val passes = packages.filter { it.type == "pass" }
        val bundles = packages.filter { it.type == "bundle" }
        val memberships = packages.filter { it.type == "membership" }
        return mutableListOf<PackagesAdapterItem>().apply {
            if (memberships.isNotEmpty()) {
                add(TitleAdapterItem(application.getString(R.string.package_list_memberships_header)))
                addAll(memberships)
            }

            if (passes.isNotEmpty()) {
                add(TitleAdapterItem(application.getString(R.string.package_list_passes_header)))
                addAll(passes)
            }

            if (bundles.isNotEmpty()) {
                add(TitleAdapterItem(application.getString(R.string.package_list_bundles_header)))
                addAll(bundles)
            }
        }
    }

    fun onPackageClicked(packageDataModel: PackageDataModel) {
        viewState.showPackageDetails(PackageDetailsPreviewLauncher(packageDataModel.providerId,
                packageDataModel.id,
                packageDataModel.type,
                null,
                eventPackagesPreviewLauncher?.futureBookedEventId ?: 0L), getRequestCode())
    }

    // Works like onPackageClicked, except that the purchase's own id fills the fourth argument,
    // which catalogue packages leave null.
    fun onPurchasePackageClicked(packagePurchaseDataModel: PackagePurchaseDataModel) {
        viewState.showPackageDetails(PackageDetailsPreviewLauncher(packagePurchaseDataModel.providerId,
                packagePurchaseDataModel.packageId,
                packagePurchaseDataModel.packageType,
                packagePurchaseDataModel.id,
                eventPackagesPreviewLauncher?.futureBookedEventId ?: 0L), getRequestCode())
    }

    companion object {
        const val REQUEST_BOOKING = 1
    }

}
