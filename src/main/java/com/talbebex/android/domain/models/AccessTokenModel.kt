package com.talbebex.android.domain.models

/**
 * The stored session: accessToken as AuthMapper encodes it, and the refresh token ("" when the
 * server sent none).
 */
class AccessTokenModel(
    val accessToken: String,
    val refreshToken: String
)
