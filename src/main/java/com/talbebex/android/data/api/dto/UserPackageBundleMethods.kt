/*
 * Groups AvailableCreditsDto entries into two lists: with credit available and without.
 */
package com.talbebex.android.data.api.dto

import com.talbebex.android.data.api.dto.v2.AvailableCreditsDto

data class UserPackageBundleMethods(
    val creditAvailable: List<AvailableCreditsDto>,
    val noCreditAvailable: List<AvailableCreditsDto>
)
