/*
 * Interests form a tree: each node may list its child interests.
 */
package com.talbebex.android.data.api.dto

class InterestDto(
    val id: Long?,
    val title: String?,
    val imageId: String?,
    val status: Long?,
    val timestamp: Long?,
    val children: List<InterestDto>?
) {
}
