/*
 * Parcelable ids and package type passed to the arrears screen through an intent extra.
 */
package com.talbebex.android.ui.screens.packages.purchase.arrears

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PackagePurchaseArrearsLauncher(val providerId: Long, val packageType: String, val packageId: Long, val packagePurchaseId: Long) : Parcelable
