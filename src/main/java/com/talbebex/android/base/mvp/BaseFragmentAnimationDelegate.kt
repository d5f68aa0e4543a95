/*
 * Supplies fragment animations; a null return selects BaseFragment's default animation.
 */
package com.talbebex.android.base.mvp

import android.view.animation.Animation

interface BaseFragmentAnimationDelegate {

    fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation?
}
