/*
 * Adapts SaveEntityHelper.saveOnDemandObject into a two-argument function object that returns the
 * Long produced for each saved item.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.domain.helpers.SaveEntityHelper

internal object CourseOnDemandObjectSaver : (SaveEntityHelper, OnDemandObjectDto) -> Long {
    override fun invoke(helper: SaveEntityHelper, item: OnDemandObjectDto): Long {
        return helper.saveOnDemandObject(item)
    }
}
