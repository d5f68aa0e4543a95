/*
 * Adapts ViewPager.OnPageChangeListener to three lambdas, each defaulting to a no-op, so a caller
 * passes by name only the page events it handles; each override forwards its arguments unchanged.
 */
package com.talbebex.android.base.android

import androidx.viewpager.widget.ViewPager

class SimplePagerListener(val _onPageScrollStateChanged: (Int) -> Unit = {},
                          val _onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
                          val _onPageSelected: (Int) -> Unit = {}) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = _onPageScrollStateChanged(state)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            _onPageScrolled(position, positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = _onPageSelected(position)
}
