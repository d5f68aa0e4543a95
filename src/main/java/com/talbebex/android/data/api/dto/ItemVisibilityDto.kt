/*
 * Five integer settings, each 0 unless supplied, yet still allowed to be null.
 */
package com.talbebex.android.data.api.dto

class ItemVisibilityDto(
    val visibilityNetwork: Int? = 0,
    val visibilityHomeGyms: Int? = 0,
    val visibilityEventsAttending: Int? = 0,
    val visibilityInterests: Int? = 0,
    val actionCheckinPost: Int? = 0,
) {

}
