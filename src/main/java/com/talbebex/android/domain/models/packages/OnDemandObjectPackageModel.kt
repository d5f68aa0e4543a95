package com.talbebex.android.domain.models.packages

/**
 * The default id joins the fields with '|', so 4, 2, "b" gives "4|2|b".
 */
class OnDemandObjectPackageModel(
    val onDemandObjectId: Long,
    val packageId: Long,
    val packageType: String,
    val id: String = "$onDemandObjectId|$packageId|$packageType"
)
