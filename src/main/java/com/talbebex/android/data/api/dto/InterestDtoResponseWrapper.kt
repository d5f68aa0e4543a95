/*
 * Holds interests keyed by integer; the map itself may be null.
 */
package com.talbebex.android.data.api.dto

class InterestDtoResponseWrapper (
    val interests: Map<Int, InterestDto>?
)
