package com.talbebex.android.domain.models

/**
 * Only parentId can change after construction; it defaults to 0.
 */
class InterestModel(
    val id: Long,
    val title: String,
    val status: Long,
    val updated: Long,
    val imageId: String,
    var parentId: Long = 0
)
