/*
 * Adapts SaveEntityHelper.savePackage to a two-argument function that returns the Long produced
 * for one bundle DTO.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

object ProviderPackagesSavePackage : Function2<SaveEntityHelper, PackageBundleDto, Long> {
    override fun invoke(
        saveEntityHelper: SaveEntityHelper,
        b: PackageBundleDto
    ) = saveEntityHelper.savePackage(b)
}
