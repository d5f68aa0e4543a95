package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.domain.models.user.UserAdminProviderModel
import io.reactivex.functions.Predicate

/**
 * list of user providers not empty filter
 */
internal object NonEmptyAdminProviderFilter :
	Predicate<List<UserAdminProviderModel>>
{
	/**
	 * Only lists with at least one admin provider pass.
	 */
	override fun test(t: List<UserAdminProviderModel>) = t.isNotEmpty()
}
