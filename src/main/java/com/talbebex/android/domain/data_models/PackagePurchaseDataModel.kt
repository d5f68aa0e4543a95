/*
 * Defines the common shape of a package purchase shown in the purchase list. Implementers supply
 * identifiers, status flags, dates and localized text. The interface's default getters use those
 * identifiers to observe related objects through dataManager(), and every item reports the same
 * list view type.
 */
package com.talbebex.android.domain.data_models

import android.content.Context

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.ui.screens.packages.purchase.list.PackagePurchaseListAdapterItem

import io.reactivex.Observable

import java.util.Calendar

interface PackagePurchaseDataModel : DataModel, PackagePurchaseListAdapterItem {

    val id: Long
    val packageId: Long
    val providerId: Long
    val userId: Long
    val packageType: String

    val isLive: Boolean
    val inArrears: Boolean
    val isCancelled: Boolean
    val isGifted: Boolean

    fun validityText(context: Context): String?

    val expiresAt: Calendar?
    val expiredAt: Calendar?

    // View type used by the package purchase list adapter
    override val typePackagePurchaseListAdapter: Int
        get() = PackagePurchaseListAdapterItem.ITEM

    /**
     * The package is looked up by both packageId and packageType, so the two must describe the
     * same package.
     */
    val packageObject: Observable<Optional<PackageDataModel>>
        get() = dataManager().observePackage(packageId, packageType)

    val providerProfile: Observable<Optional<ProviderProfileDataModel>>
        get() = dataManager().observeProviderProfile(providerId)

    val userProfile: Observable<Optional<UserProfileDataModel>>
        get() = dataManager().observeUserProfile(userId)

    fun remainingSessionsText(context: Context): String?
}
