package com.talbebex.android.domain.mappers

import android.util.Base64
import com.talbebex.android.data.api.dto.AccessTokenDto
import com.talbebex.android.domain.models.AccessTokenModel

class AuthMapper {

    /**
     * Throws if access_token is null; the model holds it Base64-encoded without line breaks, and a
     * missing refresh token becomes "".
     */
    fun mapToAccessModel(accessTokenDto: AccessTokenDto): AccessTokenModel {
        return AccessTokenModel(
            Base64.encodeToString(accessTokenDto.access_token!!.toByteArray(), Base64.NO_WRAP),
            accessTokenDto.refresh_token ?: ""
        )
    }
}
