/*
 * Shared object DTO contract: implementers must supply id, objectScope and gcStatus; the other
 * properties default to null.
 */
package com.talbebex.android.data.api.dto

import java.util.Date

interface TalbebexObjectDto {
    val id: Long
    val createdAt: Date?
        get() = null
    val created: Long?
        get() = null
    val updatedAt: Date?
        get() = null
    val updated: Long?
        get() = null
    val objectScope: Int?
    val gcStatus: Int?
    val visibility: Int?
        get() = null
}
