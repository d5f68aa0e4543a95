/*
 * Shortens fragment transactions: a class-name-tagged replace, swapping fragments in the host
 * activity's container, and running animation blocks on a fragment's view.
 */
package com.talbebex.android.base.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.talbebex.android.base.mvp.BaseMvpFragment

import kotlin.reflect.KClass

inline fun FragmentTransaction.replace(
    @IdRes id: Int,
    fragment: Fragment,
    kclass: KClass<*>
): FragmentTransaction = replace(id, fragment, kclass.java.name)

/**
 * Allows calls like
 *
 * replaceFragment(SomeFragment.newInstance()) {}
 */
fun BaseMvpFragment<*>.replaceFragment(
    fragment: Fragment,
    block: FragmentTransaction.() -> FragmentTransaction? = { this }
) {
    // The block runs before the replace, so animations or back-stack entries it adds apply to this
    // transaction; if it returns null, the replace and commit are skipped.
    baseActivity.supportFragmentManager.beginTransaction()?.block()
        ?.replace(baseActivity.baseFragmentContainerId, fragment, fragment::class.java.name)
        ?.commit()
}

fun Fragment.withAnimation(enable: Boolean = true, block: () -> Unit) {
    // Does nothing while the fragment has no view.
    view?.withAnimation(enable, block)
}
