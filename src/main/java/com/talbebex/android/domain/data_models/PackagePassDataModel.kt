/*
 * Adds the pass model's auto-renew flag to the shared package data from PackageDataModel.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.domain.models.packages.PackagePassModel

class PackagePassDataModel(private val packagePassModel: PackagePassModel) : PackageDataModel(packagePassModel) {

    val allowAutoRenew: Boolean
        get() = packagePassModel.allowAutoRenew
}
