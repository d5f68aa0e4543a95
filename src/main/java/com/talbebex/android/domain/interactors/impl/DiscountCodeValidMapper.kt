package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.data.api.dto.DiscountCodeValidDto
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel

import io.reactivex.functions.Function

import retrofit2.HttpException
import retrofit2.Response

private object DiscountCodeValidMapper :
    Function<Response<DiscountCodeValidDto>, DiscountCodeValidDataModel> {
    override fun apply(response: Response<DiscountCodeValidDto>): DiscountCodeValidDataModel {
        // Retrofit gives no body for an error or empty response, and RxJava refuses a null from a
        // mapper, so that fails with an HttpException that handleErrors can map.
        return response.body()?.let { DiscountCodeValidDataModel(it) } ?: throw HttpException(response)
    }
}
