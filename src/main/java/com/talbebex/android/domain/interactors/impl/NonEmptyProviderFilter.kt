package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.provider.ProviderModel
import io.reactivex.functions.Predicate

/**
 * list of user providers not empty filter
 */
internal object NonEmptyProviderFilter : Predicate<List<ProviderModel>>
{
	/**
	 * Only lists with at least one provider pass.
	 */
	override fun test(t: List<ProviderModel>) = t.isNotEmpty()
}
