package com.talbebex.android.base.android

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Many empty pages: a pager on it only reports swipes, while the content is drawn by another
 * view.
 */
class StubPagerAdapter(private val pageCount: Int = 1000) : PagerAdapter() {

    override fun getCount() = pageCount

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        View(container.context).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
