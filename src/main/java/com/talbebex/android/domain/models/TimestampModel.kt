/*
 * Exposes updated times 1000 as ifModifiedTime, or 0 for reference-scope objects.
 */
package com.talbebex.android.domain.models

interface TimestampModel {

    val ifModifiedTime: Long get() {
        return (if (objectScope == Scope.REFERENCE) 0 else updated) * 1000
    }

    val objectScope: Int

    val updated: Long
}
