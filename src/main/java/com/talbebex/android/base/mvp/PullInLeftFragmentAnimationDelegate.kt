/*
 * Supplies fragment transition animations that, only for the pull-in-from-left and
 * pull-in-from-bottom resources, set the root view's translationZ to 1 while the animation runs
 * and put the earlier value back after it ends. Every other case yields null.
 */
package com.talbebex.android.base.mvp

import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat

import com.talbebex.android.R

class PullInLeftFragmentAnimationDelegate(
  val root: View?,
  val context: Context
) : BaseFragmentAnimationDelegate {
  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    // Before API 21 translationZ has no visual effect, so no animation is supplied at all.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return null
    }
    if (nextAnim != R.anim.pull_in_from_left && nextAnim != R.anim.pull_in_from_bottom) {
      return null
    }
    var `in`: Animation = AnimationUtils.loadAnimation(
      context,
      nextAnim
    )
    val animationDelay: Long = `in`.getDuration()
    `in`.setAnimationListener(object : Animation.AnimationListener {
      // Holds the value read at start, so the delayed reset restores that exact elevation.
      private var startZ = 0f
      override fun onAnimationStart(animation: Animation) {
        // Lift the view above its siblings while it slides in
        root?.let {
          startZ = ViewCompat.getTranslationZ(it)
          ViewCompat.setTranslationZ(it, 1f)
        }
      }

      override fun onAnimationEnd(animation: Animation) {
        // Restore the original elevation shortly after the animation finishes
        root?.let {
          // The reset runs animationDelay + 20 ms after the end callback; with a 300 ms animation
          // that is 320 ms later.
          it.postDelayed({ ViewCompat.setTranslationZ(it, startZ) }, animationDelay + 20)
        }
      }

      override fun onAnimationRepeat(animation: Animation) {}
    })
    return `in`
  }
}
