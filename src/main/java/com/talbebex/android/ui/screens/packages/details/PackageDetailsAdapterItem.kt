/*
 * Contract for list rows: each item reports one of the view-type codes below.
 */
package com.talbebex.android.ui.screens.packages.details

interface PackageDetailsAdapterItem {

  companion object {

    const val HEADER = 1
    const val EVENT = 2
    const val FOOTER = 3
  }

  val typePackageDetailsAdapterItem: Int
}
