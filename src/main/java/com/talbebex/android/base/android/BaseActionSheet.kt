/*
 * Shows subclass content as a bottom sheet Activity. The sheet slides up on its first layout and
 * slides down before finishing. onCreate puts the subclass view into root and waits for layout to
 * give root a height. Tapping the outer container, pressing back and clicking an item all end in
 * exit.
 */
package com.talbebex.android.base.android

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.base.utils.ViewUtils

abstract class BaseActionSheet : BaseActivity(), View.OnClickListener {

    override val layoutId = R.layout.action_sheet_base

    /**
     * Assigned in onCreate, so initAnimation and exit must not run before it.
     */
    lateinit var root: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        root = findViewById(R.id.activity_action_sheet)
        root.addView(onCreateView(LayoutInflater.from(this@BaseActionSheet), root, savedInstanceState))
        // Stays hidden until laid out so it does not flash at its resting spot before sliding in.
        root.visibility = View.INVISIBLE
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the entrance runs only on the first layout.
                ViewUtils.removeGlobalListeners(root, this)
                initAnimation()
            }
        })
        findViewById<View>(R.id.activity_action_sheet_container).setOnClickListener {
            onBackPressed()
        }
    }

    abstract fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View

    private fun initAnimation() {
        // With height 400 and bottom 1000, y becomes 1000, and moving up 400 returns the top to
        // 600.
        root.y = root.bottom.toFloat()
        root.visibility = View.VISIBLE
        root.animate()
                .translationYBy(-root.height.toFloat())
                .setInterpolator(DecelerateInterpolator())
                .setDuration(250L)
                .setStartDelay(300L)
    }

    override fun onClick(view: View) {
        onItemClick()
    }

    fun onItemClick() {
        exit()
    }

    /**
     * The Activity finishes only after the slide-down animation ends.
     */
    protected fun exit() {
        root.animate()
                .translationYBy(root.height.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .setDuration(250L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        finish()
                    }
                })
                .start()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        exit()
    }
}
