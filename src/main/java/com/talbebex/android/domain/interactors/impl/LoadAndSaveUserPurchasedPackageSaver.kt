/*
 * Per-item saver that the purchased packages mapper passes as saveSingle. It stores one
 * PackagePurchaseDto with savePackagePurchase and returns the Long result.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

object LoadAndSaveUserPurchasedPackageSaver : (SaveEntityHelper, PackagePurchaseDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, purchase: PackagePurchaseDto) = helper.savePackagePurchase(purchase)
}
