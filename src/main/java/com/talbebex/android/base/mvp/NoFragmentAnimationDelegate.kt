/*
 * Animation delegate that always returns null, so the fragment falls back to its default
 * animation.
 */
package com.talbebex.android.base.mvp

import android.view.animation.Animation

class NoFragmentAnimationDelegate : BaseFragmentAnimationDelegate {
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = null
}
