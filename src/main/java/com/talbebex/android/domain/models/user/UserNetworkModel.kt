package com.talbebex.android.domain.models.user

/**
 * Not a data class, so equality compares references, not field values.
 */
class UserNetworkModel(
    val userId: Long,
    val friendId: Long,
    val state: Int,
    val id: Long = 0
) {
    companion object {
        const val NOT_FRIEND = 0
        const val FRIEND = 1
        const val BLOCKED = 2
        const val SENT = 3
        const val RECEIVED = 4
    }
}
