/*
 * Adds freshness checks to stored objects.
 */
package com.talbebex.android.domain.models

import com.talbebex.android.data.api.dto.TalbebexObjectDto

interface TalbebexObjectModel : TalbebexObjectDto {

    /**
     * Returns updated times 1000, or 0 for reference scope or a missing time; updated 7 gives
     * 7000.
     */
    val ifModifiedTime: Long get() {
        return (if (objectScope == null || objectScope != Scope.REFERENCE) updated ?: 0 else 0) * 1000
    }

    /**
     * Also true when neither side has a time, because a missing dto time counts as 0 and a missing
     * local one as -1.
     */
    fun needToUpdate(dto: TalbebexObjectDto): Boolean {
        return (dto.updated ?: dto.updatedAt?.time ?: 0) > (this.updated
                ?: this.updatedAt?.time ?: -1) || (dto.objectScope
            ?: 0) > (this.objectScope ?: 0)
    }
}
