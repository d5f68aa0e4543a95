package com.talbebex.android.domain.interactors.impl

import io.reactivex.functions.Predicate

// Passes only when the requested profile belongs to the logged-in user
internal class LoginUserPredicate(
    private val outer: RequestUserProfileFunction,
    private val id: Long?
) : Predicate<List<Long>> {
    /**
     * The emitted ids are not consulted; only the constructor id decides the result.
     */
    override fun test(ids: List<Long>): Boolean = id == outer.impl.currentLoginUserProvider.loginUserId

}
