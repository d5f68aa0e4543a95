/*
 * Converts card DTOs, singly or as a list, into PaymentCardModel objects.
 */
package com.talbebex.android.domain.mappers

import com.talbebex.android.data.api.dto.CardDto
import com.talbebex.android.domain.models.booking.PaymentCardModel

class CardMapper {

	///////////////////////////////////Cards//////////////////////////////////////////////////////////////////////

	fun mapToCardModel(list: List<CardDto>): List<PaymentCardModel> {
		// Each entry goes through the single-item mapper, so one card lacking id or
		// paymentProvider throws for the whole list.
		return list.map { mapToCardModel(it) }
	}

	fun mapToCardModel(item: CardDto): PaymentCardModel {
		return PaymentCardModel(
			item.id!!,
			item.description ?: "",
			item.brand ?: "",
			item.paymentProvider!!,
			item.expireMonth ?: 0,
			item.expireYear ?: 0
		)
	}

}
