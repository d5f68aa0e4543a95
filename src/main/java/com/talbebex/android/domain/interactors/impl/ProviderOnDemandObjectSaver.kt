/*
 * Wraps SaveEntityHelper.saveOnDemandObject as a two-argument function object and returns the Long
 * it yields for each item.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object ProviderOnDemandObjectSaver : (SaveEntityHelper, OnDemandObjectDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, item: OnDemandObjectDto): Long {
        return helper.saveOnDemandObject(item)
    }
}
