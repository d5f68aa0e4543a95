/*
 * Loads one package for the terms screen and sends its terms and a title to the view each time a
 * view attaches.
 */
package com.talbebex.android.ui.screens.packages.details.terms

import com.talbebex.android.R
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.mvp.BasePresenter
import com.talbebex.android.domain.data_models.PackageDataModel
import com.talbebex.android.ui.screens.packages.details.PackageDetailsPreviewLauncher
import moxy.InjectViewState

@InjectViewState
class PackageTermsPresenter(val previewLauncher: PackageDetailsPreviewLauncher)
    : BasePresenter<PackageTermsView>() {

    /**
     * Both strings are read lazily, so the application's resources are first touched when a title
     * is actually needed.
     */
    val MEMBERSHIP_TERMS by lazy { application.getString(R.string.package_membership_terms) }
    val PACKAGE_TERMS by lazy { application.getString(R.string.package_terms) }

    var packageData: PackageDataModel? = null

    override fun attachView(view: PackageTermsView?) {
        super.attachView(view)

        // The stream is keyed by the launcher's id and type. For each package that
        // filterOutOptional passes on, the package is first stored in packageData, then shown, and
        // then a title is chosen for it.
        bindAttachedSubscribe(
                dataManager
                        .observePackage(previewLauncher.packageId, previewLauncher.packageType)
                        .filterOutOptional()
                        .doOnNext { packageData = it }
                        .doOnNext { viewState.showPackage(it) }
                        .doOnNext {
                            // Only a type of exactly "membership" selects MEMBERSHIP_TERMS; any
                            // other value falls through to PACKAGE_TERMS.
                            val title: String = when(it.type){
                                "membership" -> MEMBERSHIP_TERMS
                                else -> PACKAGE_TERMS
                            }
                            viewState.showTitle(title)
                        }
        )
    }
}
