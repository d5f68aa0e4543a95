/*
 * Holds one required gym id that can be reassigned after construction.
 */
package com.talbebex.android.data.api.request

class ReadMessageRequest(
    var gymId: Long,
)
