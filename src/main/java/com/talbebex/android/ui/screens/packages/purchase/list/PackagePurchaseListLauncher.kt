/*
 * Parcelable argument carrying the id of the user whose package purchases are listed.
 */
package com.talbebex.android.ui.screens.packages.purchase.list

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PackagePurchaseListLauncher(val userId: Long) : Parcelable
