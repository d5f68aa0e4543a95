/*
 * A two-argument function that saves an on-demand object DTO through the given SaveEntityHelper
 * and returns the Long that the helper gives back.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SaveOnDemandObjectFunction : (SaveEntityHelper, OnDemandObjectDto) -> Long {

    override fun invoke(helper: SaveEntityHelper, dto: OnDemandObjectDto): Long =
        helper.saveOnDemandObject(dto)
}
