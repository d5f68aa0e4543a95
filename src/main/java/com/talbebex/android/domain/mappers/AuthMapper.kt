package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.domain.models.AccessTokenModel

class AuthMapper {

    /**
     * Throws if access_token is null; the model holds it as the server sent it, since
     * AuthInterceptor sends it back as the Bearer token, and a missing refresh token becomes "".
     */
    fun mapToAccessModel(accessTokenDto: AccessTokenDto): AccessTokenModel {
        return AccessTokenModel(
            accessTokenDto.access_token!!,
            accessTokenDto.refresh_token ?: ""
        )
    }
}
