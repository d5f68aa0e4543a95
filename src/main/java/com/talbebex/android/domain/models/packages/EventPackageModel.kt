package com.talbebex.android.domain.models.packages

/**
 * The default id joins the fields with '|', so 3, 7, "b" gives "3|7|b".
 */
class EventPackageModel(
    val eventId: Long,
    val packageId: Long,
    val packageType: String,
    val id: String = "$eventId|$packageId|$packageType"
)
