/*
 * Per-item saver for the suspend provider fetch; it returns the Long from saveOnDemandObject
 * unchanged.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object SuspendOnDemandObjectSaver : (SaveEntityHelper, OnDemandObjectDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, item: OnDemandObjectDto) = helper.saveOnDemandObject(item)
}
